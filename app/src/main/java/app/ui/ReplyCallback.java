/*
 * Callback for editor fields with a scroll request by a distance and a text update with a flag;
 * the implementations shown report the text when the flag is false.
 */
package app.ui;

public interface ReplyCallback {
    void onScroll(int i2);

    void onTextUpdated(String str, boolean z);
}
