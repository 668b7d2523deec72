/*
 * On success, has the NearbyController load nearby data and then refresh its markers. The error
 * and result callbacks are no-ops.
 */
package app.ui;

public final class NearbyLoadCallback implements PermissionCallback5 {
    public final NearbyController host;

    public NearbyLoadCallback(NearbyController nearbyController) {
        this.host = nearbyController;
    }

    @Override
    public final void onError(int errorType) {
    }

    @Override
    public final void onResult(int param1, String permission) {
    }

    @Override
    public final void onSuccess() {
        this.host.loadNearby();
        this.host.refreshMarkers();
    }
}
