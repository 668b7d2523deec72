/*
 * Start-live check that blocks on a 2G connection and reports error code 108. intercept hands
 * itself to the shared InterceptorChainRunner. checkNetwork returns Boolean true after showing a
 * toast when the network type is MOBILE_2G, and false otherwise.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.util.GlobalContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class NetworkCheckInterceptor implements StartLiveCheckInterceptor {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getErrorCode() {
        return 108;
    }

    @Override
    public final Object intercept(PermissionRequest2 permissionRequest2, CheckContinuation continuation) {
        return InterceptorChainRunner.runInterceptor(this, permissionRequest2, continuation);
    }

    @Override
    public final Object checkNetwork(PermissionRequest2 permissionRequest2, StartLiveCheckInterceptorWrapperState startLiveCheckInterceptorWrapperState) {
        boolean z;
        // The request's context is used only to show the toast; the network type is read from the
        // application context.
        Context context = permissionRequest2.context;
        // Starting a live stream on a 2G connection is blocked with a toast
        if (NetworkUtils8.getNetworkType(GlobalContext.getApplicationContext()) == NetworkType5.MOBILE_2G) {
            ToastUtils.showToast(R.string.wod, context);
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
