/*
 * Callback for four sheet notifications: show, hide, dismiss and release.
 */
package app.ui;

public interface SheetLifecycleCallback {
    void onShow();

    void onHide();

    void onDismiss();

    void onRelease();
}
