/*
 * Routes a permission result to the pending request stored in the host activity's
 * PermissionViewModel.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.utils.permission.PermissionViewModel;

public final class PermissionResultHandler10 {
    public static void onRequestPermissionsResult(Activity activity, int i, int[] iArr) {
        // The cast to HostActivity throws ClassCastException when the activity is not a host
        // activity.
        PermissionRequest6 request = ViewModelProviders.of((HostActivity) activity).get(PermissionViewModel.class).pendingRequest;
        if (request != null) {
            int requestCode = request.requestCode;
            // Ignored unless the request code is set, meaning not -1, matches i, and a listener
            // exists.
            if (requestCode != -1 && i == requestCode && request.listener != null) {
                // Any non-zero result means denied, and an empty array counts as granted. For
                // example, results [0, -1] call onDenied once and then return.
                for (int result : iArr) {
                    if (result != 0) {
                        request.listener.onDenied();
                        return;
                    }
                }
                request.listener.onGranted();
                return;
            }
        }
    }
}
