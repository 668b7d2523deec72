/*
 * Dismiss listener whose dismiss callback returns at once without doing anything.
 */
package app.ui;

public final class ItemActionHandler implements StickerDismissListener {
    @Override
    public void dismiss() {
    }
}
