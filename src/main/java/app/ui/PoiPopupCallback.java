/*
 * Callback that receives the popup state machine when a popup is shown.
 */
package app.ui;

public interface PoiPopupCallback {
    void onPopup(PopupStateMachine popupStateMachine);
}
