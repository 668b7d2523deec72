/*
 * Callback contract asking an implementer to scroll to an item named by a string.
 */
package app.ui;

public interface ItemScrollCallback {
    void scrollToItem(String str);
}
