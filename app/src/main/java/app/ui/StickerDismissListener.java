/*
 * Single-method callback interface; onDismiss takes no arguments and returns nothing.
 */
package app.ui;

public interface StickerDismissListener {
    void onDismiss();
}
