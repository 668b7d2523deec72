/*
 * Callback contract that receives the id of the sticker the user selected.
 */
package app.ui;

public interface StickerSelectionCallback2 {
    void onStickerSelected(String stickerId);
}
