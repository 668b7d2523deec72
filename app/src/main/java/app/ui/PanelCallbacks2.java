/*
 * Show/hide callback pair for a panel; LiveTabListener calls onPanelShow on its first step and
 * onPanelHide on its second.
 */
package app.ui;

public interface PanelCallbacks2 {
    void onPanelHide();

    void onPanelShow();
}
