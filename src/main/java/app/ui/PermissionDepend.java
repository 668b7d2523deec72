/*
 * Host-side permission dependency for the bridge. hasPermission checks one permission.
 * requestPermission stores a pending request with code 1001 in the activity's PermissionViewModel,
 * then either reports an immediate grant or asks the system, and PermissionResultHandler10 later
 * resolves the stored request. requestPermissions hands a permission array and a certificate token
 * to PermissionRequester.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.sdk.xbridge.runtime.depend.HybridPermissionCert;
import com.bytedance.sdk.xbridge.runtime.depend.IHostPermissionDepend;
import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionGrantCallback;
import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionsGrantCallback;
import com.ss.android.ugc.aweme.utils.permission.PermissionViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionDepend implements IHostPermissionDepend {
    @Override
    public final boolean hasPermission(Activity activity, String str) {
        // A checker result of 0 counts as granted; any other value counts as not granted.
        if (PermissionChecker5.check(activity, str) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void requestPermission(Activity activity, OnPermissionGrantCallback onPermissionGrantCallback, String str) {
        PermissionCallbackAdapter3 permissionGrantListener3 = new PermissionCallbackAdapter3(onPermissionGrantCallback);
        String[] strArr = {str};
        HostActivity hostActivity = ActivityResolver2.asHostActivity(activity);
        // Without a host activity nothing is stored or requested, and the callback is never
        // invoked.
        if (activity != null && hostActivity != null) {
            PermissionViewModel permissionViewModel = ViewModelProviders.of(hostActivity).get(PermissionViewModel.class);
            PermissionRequest6 permissionRequest6 = new PermissionRequest6();
            permissionRequest6.listener = permissionGrantListener3;
            permissionRequest6.requestCode = 1001;
            // Replaces any earlier pending request; the result handler reads this field to route
            // the outcome.
            permissionViewModel.pendingRequest = permissionRequest6;
            ArrayList arrayList = new ArrayList<>();
            String permission = strArr[0];
            // Only a result of -1 marks the permission as missing; any other value falls through
            // as already granted.
            if (PermissionChecker5.check(activity, permission) == -1) {
                arrayList.add(permission);
            }
            // When nothing is missing, the grant is reported at once and no system request is
            // made.
            if (arrayList.isEmpty()) {
                permissionGrantListener3.onGranted();
                return;
            }
            String[] strArr2 = (String[]) arrayList.toArray(new String[arrayList.size()]);
            // Request code 1001 must match the stored requestCode for the result handler to
            // dispatch the outcome.
            TextUtils6.requestActivityPermissions2(activity, strArr2, 1001,
                    new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkiLdY0p3mKzfWbd/NitSN5741vsuWuaKwpF7YFVkP6s=",
                    null));
        }
    }

    @Override
    public final void requestPermissions(Activity activity, OnPermissionsGrantCallback onPermissionsGrantCallback, String[] strArr, HybridPermissionCert hybridPermissionCert) {
        // Arrays.copyOf passes a copy, so later changes to strArr do not reach the requester;
        // results arrive through PermissionCallbackWrapper.
        PermissionRequester.INSTANCE.with(activity, TokenCert.Companion.with(hybridPermissionCert.getToken())).request(Arrays.copyOf(strArr, strArr.length)).observe(new PermissionCallbackWrapper(onPermissionsGrantCallback));
    }
}
