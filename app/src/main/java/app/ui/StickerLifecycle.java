/*
 * Lifecycle hooks notified on attach, detach and destroy.
 */
package app.ui;

public interface StickerLifecycle {
    void onAttach();

    void onDetach();

    void onDestroy();
}
