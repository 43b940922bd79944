/*
 * Opens an XML document by its name. readWP asks for "workparam.xml" through this type.
 */
package sytaria;

import org.w3c.dom.Document;

public interface XMLInterface {
    /**
     * Returns the parsed document. A file that is missing or does not parse throws, it never
     * returns null.
     */
    Document getDocumentByName(String name) throws Exception;
}
