/*
 * Declares paired notifications for a result panel being shown or hidden.
 */
package app.ui;

public interface ResultPanelListener {
    void onPanelHide();

    void onPanelShow();
}
