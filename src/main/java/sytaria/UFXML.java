/*
 * The XMLInterface readWP uses: it parses a file with the JDK's own DOM parser.
 */
package sytaria;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class UFXML implements XMLInterface {
    /**
     * Parses the named file. A relative name is resolved against the working directory, where
     * WorkParam.save writes workparam.xml.
     */
    public Document getDocumentByName(String name) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(name));
    }
}
