/*
 * Hook set that turns the map's nearby feature on or off with the panel and reloads or requests
 * POIs as the fragment comes and goes.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailMapVM;

public final class MapDetailLifecycleCallback implements MapDetailCallback {
    @Override
    public final void onPanelHidden(PoiMapDetailController controller) {
        // A missing view model or map controller makes this a no-op; otherwise nearby is disabled
        // before the handler refreshes.
        PoiMapDetailMapVM vm = controller.mapVm;
        MapController mapController = vm == null ? null : vm.mapController;
        if(mapController != null) {
            mapController.setNearbyEnabled(false);
            mapController.getNearbyHandler().refresh();
        }
    }

    @Override
    public final void onPanelRestored(PoiMapDetailController controller) {
        // Restoring behaves exactly like hiding, so nearby stays off.
        this.onPanelHidden(controller);
    }

    @Override
    public final void onPanelShown(PoiMapDetailController controller) {
        // Nearby is turned on only when the chat feature gate is enabled.
        if(!ChatFeatureGate.isEnabled()) {
            return;
        }

        PoiMapDetailMapVM vm = controller.mapVm;
        MapController mapController = vm == null ? null : vm.mapController;
        if(mapController != null) {
            mapController.setNearbyEnabled(true);
            mapController.getNearbyHandler().refresh();
        }
    }

    @Override
    public final void onFragmentAttached(PoiMapDetailController controller, HostActivity activity, Fragment fragment) {
        // Attach reloads POIs, while detach asks for anchor POIs.
        controller.reloadPois();
    }

    @Override
    public final void onFragmentDetached(PoiMapDetailController controller, HostActivity activity, Fragment fragment) {
        controller.requestAnchorPois();
    }

    @Override
    public final void onReset() {
    }
}
