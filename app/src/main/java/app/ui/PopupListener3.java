/*
 * Callback interface for a popup being hidden, being shown, or changing visibility.
 */
package app.ui;

public interface PopupListener3 {
    void onHide();

    void onShow();

    void onVisibilityChanged(boolean isVisible);
}
