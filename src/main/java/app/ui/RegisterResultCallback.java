/*
 * Forwards a registration outcome to the refund silent-register interceptor, recording it first
 * when asked to. When reportEnabled is set, each callback serializes a small JSON object and
 * stores it under pipo_user_register_result in a new WeakCacheStore. Only after that does it
 * notify the interceptor, which is notified whether or not reporting is enabled.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.pipo.register.RefundSilentRegisterInterceptor;

public final class RegisterResultCallback implements ResultCallback63 {
    public final boolean reportEnabled;
    public final RefundSilentRegisterInterceptor interceptor;

    @Override
    public final void onSuccess() {
        if (this.reportEnabled) {
            JsonObject json = new JsonObject();
            json.addProperty("result", "success");
            new WeakCacheStore().putJson("pipo_user_register_result", json.toString());
        }
        // The interceptor always receives "success" with a null message, whether or not the report
        // ran.
        this.interceptor.onRegisterResult("success", null);
    }

    @Override
    public final void onError(String message) {
        String errorMessage;
        if (this.reportEnabled) {
            String result = "success";
            if (SettingsManager.getInstance().getBooleanValue("pipo_pa_rtc_callback_fix_fail", false)) {
                result = "fail";
            }
            JsonObject json = new JsonObject();
            json.addProperty("result", result);
            // A null message is stored as an empty error_msg, while the interceptor still receives
            // the original null.
            if (message == null) {
                errorMessage = "";
            } else {
                errorMessage = message;
            }
            json.addProperty("error_msg", errorMessage);
            new WeakCacheStore().putJson("pipo_user_register_result", json.toString());
        }
        this.interceptor.onRegisterResult("fail", message);
    }

    public RegisterResultCallback(boolean reportEnabled, RefundSilentRegisterInterceptor refundSilentRegisterInterceptor) {
        this.reportEnabled = reportEnabled;
        this.interceptor = refundSilentRegisterInterceptor;
    }
}
