/*
 * Permission callback that reports every result to MediaPermissionHelper.handleResult with the
 * activity and tag. It then branches on whether every result is a grant.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestCallbackWrapper implements PermissionRequestCallback {
    public final HostActivity activity;
    public final String tag;
    public final PermissionRequestCallback delegate;
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onComplete;
    public final Function2<String[], int[], Unit> onDenied;

    public PermissionRequestCallbackWrapper(
            HostActivity activity,
            String tag,
            PermissionRequestCallback delegate,
            Function0<Unit> onGranted,
            Function0<Unit> onComplete,
            Function2<? super String[], ? super int[], Unit> onDenied
    ) {
        this.activity = activity;
        this.tag = tag;
        this.delegate = delegate;
        this.onGranted = onGranted;
        this.onComplete = onComplete;
        // The cast drops the wildcard bounds; onDenied is only ever called with a String[] and an
        // int[].
        this.onDenied = (Function2<String[], int[], Unit>) onDenied;
    }

    @Override
    public final void onRequestPermissionsResult(int[] grantResults, String[] permissions) {
        MediaPermissionHelper.handleResult(permissions, grantResults, activity, tag, null);
        // On a full grant the delegate runs first, then onGranted, then onComplete. On any denial
        // only onDenied runs, so onComplete is skipped.
        if (PermissionResultUtils.allGranted(grantResults)) {
            delegate.onRequestPermissionsResult(grantResults, permissions);
            onGranted.invoke();
            onComplete.invoke();
        } else {
            onDenied.invoke(permissions, grantResults);
        }
    }
}
