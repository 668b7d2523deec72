/*
 * Callback set with three actions; StickerBorderView stores one of these in its action field and
 * returns it from getAction.
 */
package app.ui;

public interface ActionListener16 {
    void onConfirm();
    void onSecondary();
    void onTertiary();
}
