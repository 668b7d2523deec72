/*
 * Contract for hiding a panel, reading its dismiss mode, finishing its animation and showing it.
 */
package app.ui;

public interface PanelVisibilityController {
    void hide(ActionType10 actionType);
    DismissMode getDismissMode();
    void finishAnimation();
    void onShow(boolean animate);
}
