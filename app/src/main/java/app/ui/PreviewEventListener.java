/*
 * Callback with no arguments; PreviewStartEventA and PreviewStartEventB implement it and are
 * registered on a PreviewPlayer.
 */
package app.ui;

public interface PreviewEventListener {
    void onEvent();
}
