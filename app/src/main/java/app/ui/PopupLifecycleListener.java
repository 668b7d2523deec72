/*
 * Defines the prepare, show and dismiss callbacks of a popup's lifecycle.
 */
package app.ui;

public interface PopupLifecycleListener {
    void onPrepare();

    void onDismiss();

    void onShow();
}
