/*
 * Turns the result of an environment precheck into an EnvCheckResult, logs a
 * livesdk_iap_env_precheck_result event, then hands the result to the waiting callback. Result
 * code 0 counts as success; any other code is mapped to an IapError. The logged event carries the
 * merchant, channel SDK version, elapsed uptime, success flag and store type, and adds error and
 * result details only on failure.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.iap.service.IapServiceClass;

public final class PrecheckCallback implements OrderCompleteCallback {
    public final EnvCheckCallback callback;
    public final IapServiceClass iapService;
    public final String merchantId;
    public final long startUptime;

    public PrecheckCallback(String str, long j, IapServiceClass iapServiceClass, EnvCheckCallback envCheckCallback) {
        this.merchantId = str;
        this.startUptime = j;
        this.iapService = iapServiceClass;
        this.callback = envCheckCallback;
    }

    @Override // app.ui.OrderCompleteCallback
    public final void onOrderComplete(IapResult3 iapResult3) {
        EnvCheckResult envCheckResult;
        String str;
        IapErrorCode code;
        Integer value;
        // Only the result code decides success; the detail code and message are not consulted.
        if (iapResult3.resultCode == 0) {
            envCheckResult = new EnvCheckResult(true, 2);
        } else {
            envCheckResult = new EnvCheckResult(false, IapErrorMapper.toError(iapResult3));
        }
        String str2 = this.merchantId;
        // startUptime has to come from SystemClock.uptimeMillis for this difference to be a
        // duration; uptime does not count deep sleep.
        long uptimeMillis = SystemClock.uptimeMillis() - this.startUptime;
        this.iapService.getClass();
        ChannelType5 storeType = IapServiceClass.getStoreType();
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_iap_env_precheck_result");
        event.putValue(str2, "merchant_id");
        event.putValue(IapSdkInfo.channelSdkVersion, "channel_sdk_version");
        event.putValue(Long.valueOf(uptimeMillis), "time_consuming");
        event.putValue(Boolean.valueOf(envCheckResult.success), "can_make_payment");
        event.putValue(storeType, "payment_method");
        if (!envCheckResult.success) {
            IapError error = envCheckResult.error;
            // A missing error or error code logs iap_error_code as null instead of leaving the key
            // out.
            if (error != null && (code = error.code) != null) {
                value = code.getValue();
            } else {
                value = null;
            }
            event.putValue(value, "iap_error_code");
            IapError error2 = envCheckResult.error;
            // A missing error or message is logged as an empty string.
            if (error2 == null || (str = error2.message) == null) {
                str = "";
            }
            event.putValue(str, "iap_error_message");
            event.putValue(Integer.valueOf(iapResult3.resultCode), "result_code");
            event.putValue(Integer.valueOf(iapResult3.resultDetailCode), "result_detail_code");
            event.putValue(iapResult3.resultMessage, "result_message");
        }
        // The event is sent before the callback runs, so it is logged even if the callback throws.
        event.send();
        this.callback.onEnvCheckResult(envCheckResult);
    }
}
