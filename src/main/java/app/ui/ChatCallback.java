/*
 * Receives chat updates: a changed AwemeEffect item and a changed key.
 */
package app.ui;

public interface ChatCallback {
    void onItemChanged(AwemeEffect item);
    void onKeyChanged(String key);
}
