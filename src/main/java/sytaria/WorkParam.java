/*
 * Keeps the screen bounds of six windows named w1 to w6 in static rectangles and stores them in
 * workparam.xml. readWP fills each slot from the matching wN element's x, y, width and height, and
 * keeps the current value when that element is missing or does not parse. getWP returns a slot's
 * rectangle, and if the slot is still unset (width 0) it first installs the bounds the caller
 * passed in. setWP replaces slots w1 to w3. save writes all six back in the same layout readWP
 * parses, so a save followed later by readWP restores the same bounds.
 */
package sytaria;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*
<workparam parser="wp1">
    <w1>
    <x>10</x>
    <y>10</y>
    <width>50</width>
    <height>50</height>
    </w1>
      
</workparam>


*/
public class WorkParam {
    /**
     * Shared state for every static method here. getWP treats a width of 0 as "nothing loaded or
     * set yet", so each slot starts at 0,0,0,0 until readWP, getWP or setWP fills it.
     */
    public static Rectangle w1 = new Rectangle(0,0,0,0);
    public static Rectangle w2 = new Rectangle(0,0,0,0);
    public static Rectangle w3 = new Rectangle(0,0,0,0);
    public static Rectangle w4 = new Rectangle(0,0,0,0);
    public static Rectangle w5 = new Rectangle(0,0,0,0);
    public static Rectangle w6 = new Rectangle(0,0,0,0);
  
    /**
     * Loads the six slots from workparam.xml and logs each value to standard output. A slot
     * changes only when all four of its numbers were read and parsed.
     */
    public static void readWP() {
        Document document = null;
        Element eElement;
        String sElement;
        // One scratch rectangle serves all six passes. Its values reach a field only when the pass
        // succeeded, so a failed pass never leaves a slot half-updated.
        Rectangle w= new Rectangle();
        XMLInterface xMLInterface;
       
        // hiba is a 0/1 flag. First it marks a failed open, then it is reset for each slot and
        // marks a failed parse.
        int hiba=0;
        
        
        xMLInterface = new UFXML();
       
        
        // Any Throwable here, errors included, sets the flag. The loop is then skipped and all six
        // fields keep their prior values.
        try {
            document = xMLInterface.getDocumentByName("workparam.xml");
        } catch (Throwable e) {
            System.err.println(e);
            System.err.println("workparam open error");
            hiba=1;
        }
        System.out.println("hiba="+hiba);
       
        if (hiba == 0){
          
            // j runs from 1 to 6, giving the element names w1 to w6.
            for (int j=1;j<7;j++){
                hiba=0;
                sElement="w"+j; 
                try {
                        // Only the first element with this name is used. If it or a child tag is
                        // absent, item(0) yields null, and the next call throws a
                        // NullPointerException that is caught below, so that slot is skipped.
                        eElement = (Element) document.getElementsByTagName(sElement).item(0);
                        String sx=eElement.getElementsByTagName("x").item(0).getTextContent();
                        System.out.println(sElement+".x ="+sx );
                        String sy = eElement.getElementsByTagName("y").item(0).getTextContent();
                        String swidth = eElement.getElementsByTagName("width").item(0).getTextContent();
                        String sheight = eElement.getElementsByTagName("height").item(0).getTextContent();
                        
                        // parseInt accepts only a plain integer. Text such as " 10" with spaces or
                        // "10.5" throws NumberFormatException, which is caught below. For the
                        // sample in the header comment, w1 becomes x 10, y 10, width 50, height
                        // 50.
                        w.x=Integer.parseInt(sx);
                        w.y=Integer.parseInt(sy);
                        w.width=Integer.parseInt(swidth);
                        w.height=Integer.parseInt(sheight);
                        
                    } catch (Exception e) {
                        System.err.println(e);
                        hiba=1;
                }
                if (hiba==0 ){
                       // The values are copied into the existing rectangle rather than replacing
                       // it, so a caller that already holds this rectangle from getWP sees the
                       // loaded bounds.
                       switch (sElement){
                        case "w1":w1.x=w.x; w1.y=w.y; w1.width=w.width; w1.height=w.height;System.out.println("w1_param - x:"+w1.x+" y:"+w1.y+" width:"+w1.width+" height:"+w1.height);break;
                        case "w2":w2.x=w.x; w2.y=w.y; w2.width=w.width; w2.height=w.height;System.out.println("w2_param - x:"+w2.x+" y:"+w2.y+" width:"+w2.width+" height:"+w2.height);break;
                        case "w3":w3.x=w.x; w3.y=w.y; w3.width=w.width; w3.height=w.height;System.out.println("w3_param - x:"+w3.x+" y:"+w3.y+" width:"+w3.width+" height:"+w3.height);break;
                        case "w4":w4.x=w.x; w4.y=w.y; w4.width=w.width; w4.height=w.height;System.out.println("w4_param - x:"+w4.x+" y:"+w4.y+" width:"+w4.width+" height:"+w4.height);break;
                        case "w5":w5.x=w.x; w5.y=w.y; w5.width=w.width; w5.height=w.height;System.out.println("w5_param - x:"+w5.x+" y:"+w5.y+" width:"+w5.width+" height:"+w5.height);break;
                        case "w6":w6.x=w.x; w6.y=w.y; w6.width=w.width; w6.height=w.height;System.out.println("w6_param - x:"+w6.x+" y:"+w6.y+" width:"+w6.width+" height:"+w6.height);break;
                    }
                } 
                
                
            }
        }
        // Prints the final state of every slot, whether it was loaded, kept, or left at zero.
        System.out.println("w1_param - x:"+w1.x+" y:"+w1.y+" width:"+w1.width+" height:"+w1.height);
        System.out.println("w2_param - x:"+w2.x+" y:"+w2.y+" width:"+w2.width+" height:"+w2.height);
        System.out.println("w3_param - x:"+w3.x+" y:"+w3.y+" width:"+w3.width+" height:"+w3.height);
        System.out.println("w4_param - x:"+w4.x+" y:"+w4.y+" width:"+w4.width+" height:"+w4.height);
        System.out.println("w5_param - x:"+w5.x+" y:"+w5.y+" width:"+w5.width+" height:"+w5.height);
        System.out.println("w6_param - x:"+w6.x+" y:"+w6.y+" width:"+w6.width+" height:"+w6.height);
       

       
    }
    
    /**
     * Returns the live rectangle for formname. If that slot's width is 0, the slot is first set to
     * a new rectangle built from dx, dy, wd and ht. A later save then persists those bounds, and
     * changes the caller makes to the returned object change the slot itself.
     */
    public static Rectangle getWP(String formname,int dx,int dy,int wd,int ht) {
        Rectangle w=new Rectangle();
        Rectangle wip=new Rectangle();
        wip.x=dx;
        wip.y=dy;
        wip.width=wd;
        wip.height=ht;
        
        // fall back to the given bounds when nothing was loaded for this window
        switch (formname){
            // Example: with w1 never loaded, getWP("w1",5,5,400,300) stores and returns
            // 5,5,400,300. If readWP had loaded width 50, the loaded rectangle is returned and the
            // arguments are ignored.
            case "w1": if (w1.width==0){w1=wip;} w=w1;break;
            case "w2": if (w2.width==0){w2=wip;} w=w2;break;
            case "w3": if (w3.width==0){w3=wip;} w=w3;break;
            case "w4": if (w4.width==0){w4=wip;} w=w4;break;
            case "w5": if (w5.width==0){w5=wip;} w=w5;break;
            case "w6": if (w6.width==0){w6=wip;} w=w6;break;
            
        }
        
        // A name other than w1 to w6 returns the fresh 0,0,0,0 rectangle, which is not stored
        // anywhere.
        return w;
    }
    
    /**
     * Rebuilds workparam.xml from the six slots: a workparam root with parser="wp1", then one wN
     * element per slot holding x, y, width and height children. readWP reads this same layout.
     */
    public static void save(){
            try {
         DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
         DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
         Document document = documentBuilder.newDocument();
         // root element
         Element rootElement = document.createElement("workparam"); 
         document.appendChild(rootElement);
         rootElement.setAttribute("parser","wp1");
         
     
         
          // These local Element variables shadow the static fields of the same names, which is why
          // the values are read through WorkParam.w1 and so on.
          Element w1 = document.createElement("w1");
          rootElement.appendChild(w1);
          Element w1x = document.createElement("x");
          // String.valueOf gives plain decimal text, including a leading minus for negative
          // values, which Integer.parseInt in readWP reads back unchanged.
          w1x.appendChild(document.createTextNode( String.valueOf(WorkParam.w1.x)));
          w1.appendChild(w1x);

          Element w1y = document.createElement("y");
          w1y.appendChild(document.createTextNode( String.valueOf(WorkParam.w1.y)));
          w1.appendChild(w1y);

          Element w1width = document.createElement("width");
          w1width.appendChild(document.createTextNode( String.valueOf(WorkParam.w1.width)));
          w1.appendChild(w1width);

          Element w1height = document.createElement("height");
          w1height.appendChild(document.createTextNode( String.valueOf(WorkParam.w1.height)));
          w1.appendChild(w1height);
          
          Element w2 = document.createElement("w2");
          rootElement.appendChild(w2);
          Element w2x = document.createElement("x");
          w2x.appendChild(document.createTextNode( String.valueOf(WorkParam.w2.x)));
          w2.appendChild(w2x);

          Element w2y = document.createElement("y");
          w2y.appendChild(document.createTextNode( String.valueOf(WorkParam.w2.y)));
          w2.appendChild(w2y);

          Element w2width = document.createElement("width");
          w2width.appendChild(document.createTextNode( String.valueOf(WorkParam.w2.width)));
          w2.appendChild(w2width);

          Element w2height = document.createElement("height");
          w2height.appendChild(document.createTextNode( String.valueOf(WorkParam.w2.height)));
          w2.appendChild(w2height);
          
          Element w3 = document.createElement("w3");
          rootElement.appendChild(w3);
          Element w3x = document.createElement("x");
          w3x.appendChild(document.createTextNode( String.valueOf(WorkParam.w3.x)));
          w3.appendChild(w3x);

          Element w3y = document.createElement("y");
          w3y.appendChild(document.createTextNode( String.valueOf(WorkParam.w3.y)));
          w3.appendChild(w3y);

          Element w3width = document.createElement("width");
          w3width.appendChild(document.createTextNode( String.valueOf(WorkParam.w3.width)));
          w3.appendChild(w3width);

          Element w3height = document.createElement("height");
          w3height.appendChild(document.createTextNode( String.valueOf(WorkParam.w3.height)));
          w3.appendChild(w3height);
          
          Element w4 = document.createElement("w4");
          rootElement.appendChild(w4);
          Element w4x = document.createElement("x");
          w4x.appendChild(document.createTextNode( String.valueOf(WorkParam.w4.x)));
          w4.appendChild(w4x);

          Element w4y = document.createElement("y");
          w4y.appendChild(document.createTextNode( String.valueOf(WorkParam.w4.y)));
          w4.appendChild(w4y);

          Element w4width = document.createElement("width");
          w4width.appendChild(document.createTextNode( String.valueOf(WorkParam.w4.width)));
          w4.appendChild(w4width);

          Element w4height = document.createElement("height");
          w4height.appendChild(document.createTextNode( String.valueOf(WorkParam.w4.height)));
          w4.appendChild(w4height);
          
          Element w5 = document.createElement("w5");
          rootElement.appendChild(w5);
          Element w5x = document.createElement("x");
          w5x.appendChild(document.createTextNode( String.valueOf(WorkParam.w5.x)));
          w5.appendChild(w5x);

          Element w5y = document.createElement("y");
          w5y.appendChild(document.createTextNode( String.valueOf(WorkParam.w5.y)));
          w5.appendChild(w5y);

          Element w5width = document.createElement("width");
          w5width.appendChild(document.createTextNode( String.valueOf(WorkParam.w5.width)));
          w5.appendChild(w5width);

          Element w5height = document.createElement("height");
          w5height.appendChild(document.createTextNode( String.valueOf(WorkParam.w5.height)));
          w5.appendChild(w5height);
          
          Element w6 = document.createElement("w6");
          rootElement.appendChild(w6);
          Element w6x = document.createElement("x");
          w6x.appendChild(document.createTextNode( String.valueOf(WorkParam.w6.x)));
          w6.appendChild(w6x);

          Element w6y = document.createElement("y");
          w6y.appendChild(document.createTextNode( String.valueOf(WorkParam.w6.y)));
          w6.appendChild(w6y);

          Element w6width = document.createElement("width");
          w6width.appendChild(document.createTextNode( String.valueOf(WorkParam.w6.width)));
          w6.appendChild(w6width);

          Element w6height = document.createElement("height");
          w6height.appendChild(document.createTextNode( String.valueOf(WorkParam.w6.height)));
          w6.appendChild(w6height);

         // create the xml file
         //transform the DOM Object to an XML File
         TransformerFactory transformerFactory = TransformerFactory.newInstance();
         Transformer transformer = transformerFactory.newTransformer();
         transformer.setOutputProperty(OutputKeys.METHOD, "xml");
         transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
         DOMSource domSource = new DOMSource(document);
         // A relative path, resolved against the process working directory, the same name readWP
         // opens. Any existing file is overwritten.
         StreamResult streamResult = new StreamResult(new File("workparam.xml"));

         transformer.transform(domSource, streamResult);

         System.out.println("Done");

      } catch (Exception e) {
         // Any parser, DOM or transform failure is only printed. The file may then be left
         // unwritten, and the static fields are never changed here.
         e.printStackTrace();
      }
    }
    
    
    /**
     * Replaces slot w1, w2 or w3 with a new rectangle holding the given bounds. Any other name, w4
     * to w6 included, leaves every slot unchanged.
     */
    public static void setWP(String formname, int dx , int dy,int wd ,int ht) {
        Rectangle w=new Rectangle();
        
        w.x=dx;
        w.y=dy;
        w.width=wd;
        w.height=ht;
        
        switch (formname){
            // The field now points at a new object, so a rectangle handed out earlier by getWP no
            // longer follows this slot.
            case "w1": w1=w; break;
            case "w2": w2=w; break;
            case "w3": w3=w; break;
         }
              
        
    }
    
    /**
     * Builds a centred default for w1 only. Any other name returns 0,0,0,0. It reads the screen
     * size from the default AWT toolkit.
     */
    private Rectangle defaultParam(String formname) {
        Rectangle w=new Rectangle();
        int dx;
        int dy;
        int wd;
        int ht;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        switch (formname){
            
            case "w1":
                // centre on screen, shrink to the screen size if it does not fit
                wd=1000;
                ht=750;
                // Integer division keeps the window centred. On a 1920x1080 screen, dx =
                // (1920-1000)/2 = 460 and dy = (1080-750)/2 = 165.
                dx=(screenSize.width-wd)/2;
                dy=(screenSize.height-ht)/2;
                // When the screen is smaller than the default, that axis is pinned to 0 and fills
                // the screen. On 800x600, dx = -100 becomes 0 with width 800, and dy = -75 becomes
                // 0 with height 600.
                if (dx < 0 ){dx=0;wd=screenSize.width;}
                
                if (dy < 0 ){dy=0;ht=screenSize.height;}
                
                
              w.x=dx;
              w.y=dy;
              w.width=wd;
              w.height=ht;
             break;

           
            
        }
        
        return w;
    }
    
}
