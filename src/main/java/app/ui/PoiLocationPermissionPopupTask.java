/*
 * Popup task registered under a fixed popup name with priority 10. Showing it hands the popup
 * state machine to the callback, and the popup request is not used.
 */
package app.ui;

@PopupName("poi_detail_location_permission_popup")
public final class PoiLocationPermissionPopupTask extends ScenedPopupTask {
    public final PoiPopupCallback callback;

    @Override
    public int getPriority() {
        return 10;
    }

    public PoiLocationPermissionPopupTask(PopupContext3 popupContext3, PoiPopupCallback poiPopupCallback) {
        super(popupContext3);
        this.callback = poiPopupCallback;
    }

    @Override
    public void showWithSource(PopupRequest popupRequest, PopupStateMachine popupStateMachine) {
        this.callback.onPopup(popupStateMachine);
    }
}
