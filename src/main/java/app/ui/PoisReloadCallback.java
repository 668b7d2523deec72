/*
 * Once onSuccess fires, runs loadNearby and then reloadPois on the shared map-detail controller.
 * onError and onResult deliberately do nothing.
 */
package app.ui;

public final class PoisReloadCallback implements PermissionCallback5 {
    public final PoiMapDetailController controller;

    public PoisReloadCallback(PoiMapDetailController poiMapDetailController) {
        this.controller = poiMapDetailController;
    }

    @Override
    public final void onError(int type) {
    }

    @Override
    public final void onResult(int code, String permission) {
    }

    @Override
    public final void onSuccess() {
        this.controller.loadNearby();
        this.controller.reloadPois();
    }
}
