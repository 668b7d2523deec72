/*
 * Hook set that asks for location permission when the fragment attaches or detaches, using the
 * same scene, certificate and parameters each time; the panel and reset hooks do nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class MapModeAnchorCallback implements MapDetailCallback {
    @Override
    public final void onFragmentAttached(PoiMapDetailController controller, HostActivity activity, Fragment fragment) {
        // When permission is granted, this path refreshes the strategy and reloads POIs.
        LocationPermissionManager.INSTANCE.requestPermission("poi", "anchor", PoiMapTokenCerts.anchorCert, activity, new ExtensionParams("map_mode", "map_mode_find_places", null, null, false, false, null, null, null, 508), new FindPlacesFailCallback(controller), null);
    }

    @Override
    public final void onFragmentDetached(PoiMapDetailController controller, HostActivity activity, Fragment fragment) {
        // Sends the same request as on attach, but success leads to a strategy refresh and an
        // anchor POI request instead.
        LocationPermissionManager.INSTANCE.requestPermission("poi", "anchor", PoiMapTokenCerts.anchorCert, activity, new ExtensionParams("map_mode", "map_mode_find_places", null, null, false, false, null, null, null, 508), new FindPlacesSuccessCallback(controller), null);
    }

    @Override
    public final void onPanelHidden(PoiMapDetailController controller) {
    }

    @Override
    public final void onPanelRestored(PoiMapDetailController controller) {
    }

    @Override
    public final void onPanelShown(PoiMapDetailController controller) {
    }

    @Override
    public final void onReset() {
    }
}
