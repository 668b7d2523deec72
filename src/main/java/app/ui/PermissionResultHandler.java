/*
 * Permission callback adapter that reports the outcome for the shoot page, then forwards the
 * results to the wrapped callback with grants first and names second.
 */
package app.ui;

public final class PermissionResultHandler implements PermissionGrantCallback {
    public final PermissionRequestCallback callback;
    public final HostActivity pageCallback;

    @Override
    public final void onPermissionsResult(PermissionResult permissionResult, String[] strArr, int[] iArr) {
        // Only a grant obtained after asking gets the extra report; every outcome gets the general
        // one.
        if (permissionResult == PermissionResult.GRANTED_AFTER_REQUEST) {
            MediaPermissionHelper.reportGrantedAfterRequest(strArr, this.pageCallback, "shoot_page", null);
        }
        MediaPermissionHelper.reportPermissionResult(strArr, iArr, this.pageCallback, "shoot_page", null);
        this.callback.onRequestPermissionsResult(iArr, strArr);
    }

    public PermissionResultHandler(HostActivity hostActivity, PermissionRequestCallback permissionRequestCallback) {
        this.pageCallback = hostActivity;
        this.callback = permissionRequestCallback;
    }
}
