/*
 * Callbacks for item selection and deselection, each passed an ActivityResultListener, and for
 * preview open, close and detach, each passed a KeyEventListener.
 */
package app.ui;

public interface ChooseMediaListener {
    void onItemDeselected(ActivityResultListener activityResultListener);

    void onItemSelected(ActivityResultListener activityResultListener);

    void onPreviewClosed(KeyEventListener keyEventListener);

    void onPreviewDetached(KeyEventListener keyEventListener);

    void onPreviewOpened(KeyEventListener keyEventListener);
}
