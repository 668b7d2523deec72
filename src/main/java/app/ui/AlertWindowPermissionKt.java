/*
 * Starts a permission request for android.permission.SYSTEM_ALERT_WINDOW from the given activity
 * under a token certificate, reporting the outcome through a RouteListenerAdapter wrapping the
 * callback.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

import kotlin.jvm.functions.Function0;

public final class AlertWindowPermissionKt {
    public static final void requestAlertWindow(HostActivity activity, Function0 callback) {
        // addPermissions returns the RequestBuilder8, so startWhenActive runs on the builder that
        // owns the chain.
        RequestBuilder8 builder = PermissionRequest5.loader.createRequest(activity, TokenCert.Companion.with("bpea" +
                "-request_alertwindow_permission_in_setting")).addPermissions(new String[]{"android" +
                ".permission.SYSTEM_ALERT_WINDOW"});
        final RouteListenerAdapter listener = new RouteListenerAdapter(callback, 1);
        builder.startWhenActive(listener);
    }
}
