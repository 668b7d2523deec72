/*
 * Permission callback that, on success, refreshes the host's strategy and then requests anchor
 * POIs; cancel and error results do nothing.
 */
package app.ui;

public final class FindPlacesSuccessCallback implements PermissionCallback5 {
    public final PoiMapDetailController host;

    public FindPlacesSuccessCallback(PoiMapDetailController controller) {
        this.host = controller;
    }

    @Override
    public final void onCancel(int code) {
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onSuccess() {
        this.host.refreshStrategy();
        this.host.requestAnchorPois();
    }
}
