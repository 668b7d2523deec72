/*
 * Implements ConsentRequester on top of PermissionChecker4 and PermissionRequest5. Permission
 * checks are delegated directly. A request attaches a PermissionResultListener3 interceptor to the
 * built request and then registers a PermissionCallbackAdapter2 callback; both wrap the same
 * listener.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

import java.util.Arrays;

public final class PermissionHostImpl implements ConsentRequester {
    @Override // X.ConsentRequester
    public final boolean hasPermission(Activity activity, String str) {
        return PermissionChecker4.checkPermission(activity, str, false);
    }

    @Override // X.ConsentRequester
    public final void requestPermissions(Activity activity, String[] strArr, Cert cert, PermissionRequestListener permissionRequestListener) {
        // Arrays.copyOf gives the builder its own array, so later changes to strArr do not affect
        // the request.
        RequestBuilder8 requestBuilderCopy = PermissionRequest5.INSTANCE.builder(activity, cert).permissions((String[]) Arrays.copyOf(strArr, strArr.length));
        PermissionResultListener3 permissionResultListener3 = new PermissionResultListener3(permissionRequestListener);
        Request4 request4 = requestBuilderCopy.request;
        request4.addInterceptor(permissionResultListener3);
        requestBuilderCopy.withCallback(new PermissionCallbackAdapter2(permissionRequestListener, 0));
    }
}
