/*
 * Receives sticker readiness, failure and size changes in width and height.
 */
package app.ui;

public interface StickerSizeListener {
    void onFailed();

    void onReady();

    void onSizeChanged(int width, int height);
}
