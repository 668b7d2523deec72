/*
 * Dismiss, visibility and meme-sticker-clearing callbacks reached through the sticker panel view.
 */
package app.ui;

public interface MemeStickerCallback {

    void onDismiss();

    void setVisible(boolean flag);

    void clearMemeSticker();
}
