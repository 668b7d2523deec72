/*
 * Contract for objects that report a node type string and accept a key.
 */
package app.ui;

public interface NodeKeyHolder {
    String getNodeType();
    void setKey(String key);
}
