/*
 * Declares the start, stop and end callbacks for a sticker edit, with no release step.
 */
package app.ui;

public interface StickerEditListener3 {
    void onStart();

    void onStop();

    void onEnd();
}
