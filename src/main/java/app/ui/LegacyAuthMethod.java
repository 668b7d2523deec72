/*
 * Bridge handler for the legacy authorization call, shaped like AdAuthMethod but without adId.
 * handle formats the input into a pooled builder, checks params and the weakly held activity,
 * posts work to the UI thread, and returns success at once. toResultJson serializes a
 * LegacyAuthResult for LegacyAuthCompletion.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class LegacyAuthMethod extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;

    public LegacyAuthMethod(WeakReference<Activity> weakReference, BridgeContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = weakReference;
    }

    /**
     * A null result gives {"sub_error_code":0}, because put drops null values while the sub code
     * falls back to 0. A result with error code 3, sub code 5 and is_success false yields those
     * three keys, plus error_msg when it is set.
     */
    public static JSONObject toResultJson(LegacyAuthResult legacyAuthResult) {
        try {
            Boolean isSuccess;
            JSONObject json = new JSONObject();
            Number num = null;
            json.put("error_code", legacyAuthResult != null ? legacyAuthResult.getErrorCode() : null);
            if (legacyAuthResult != null) {
                num = legacyAuthResult.getSubErrorCode();
            }
            if (num == null) {
                num = 0;
            }
            json.put("sub_error_code", num);
            json.put("error_msg", legacyAuthResult != null ? legacyAuthResult.getErrorMsg() : null);
            if (legacyAuthResult != null) {
                isSuccess = legacyAuthResult.isSuccess();
            } else {
                isSuccess = null;
            }
            json.put("is_success", isSuccess);
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // app.ui.BridgeMethodBase
    public JSONObject handle(Number number, JSONObject jSONObject) {
        super.handle(number, jSONObject);
        int logLevel = LogSettings.level;
        // The built input description is not used further.
        StringBuilderPool.release(StringBuilderPool.obtain().append("handle, input:").append(jSONObject));
        if (jSONObject == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "activity is null", new JSONObject());
        }
        // Uses the same dispatch pattern as AdAuthMethod with its own selector value; the success
        // returned next does not wait for the runnable.
        activity.runOnUiThread(new ARunnableS69S0300000_29(this, jSONObject, number, 25));
        return BridgeMethodBase.buildSuccessResult(new JSONObject());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
