/*
 * Popup listener for a precise-location permission request that holds its PoiPermissionManager
 * only through a WeakReference, so a pending callback does not keep the manager reachable.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class GpsPermissionCallback implements PopupEventListener3 {
    public final WeakReference<PoiPermissionManager> contextRef;

    public GpsPermissionCallback(WeakReference<PoiPermissionManager> contextRef) {
        this.contextRef = contextRef;
    }


    @Override
    public void onShow(PermissionRequestData request) {
    }

    @Override
    public void onResult(PermissionResultData result) {
        PoiPermissionManager manager = contextRef.get();
        // Once the manager has been collected the result is dropped; otherwise a message naming
        // the result type is built.
        if (manager != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestPromotePreciseGPSPermission resultType:").append(result.resultType));
        }
    }
}
