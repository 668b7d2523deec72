/*
 * Declares start, stop and end callbacks plus an extra release callback.
 */
package app.ui;

public interface StickerReleasableListener {
    void onStart();
    void onStop();
    void onEnd();
    void onRelease();
}
