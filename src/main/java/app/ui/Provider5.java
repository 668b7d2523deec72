/*
 * Returns a MessageModel each time get is called.
 */
package app.ui;

public interface Provider5 {
    public MessageModel get();
}
