/*
 * Reacts only to onSuccess, which runs loadNearby and then requestAnchorPois on the shared
 * map-detail controller; onError and onResult do nothing.
 */
package app.ui;

public final class AnchorPoisLoadCallback implements PermissionCallback5 {
    public final PoiMapDetailController controller;

    public AnchorPoisLoadCallback(PoiMapDetailController poiMapDetailController) {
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
        this.controller.requestAnchorPois();
    }
}
