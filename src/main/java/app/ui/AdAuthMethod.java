/*
 * Bridge handler for an ad authorization call. handle checks that params are present and that the
 * weakly held activity is still alive, then posts the work to the UI thread and returns a success
 * result at once. toResultJson is the static serializer that AdAuthLegacyCompletion applies to an
 * AdAuthResult.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdAuthMethod extends BridgeMethodBase {
    /**
     * Held weakly so the handler does not keep the activity alive; handle rechecks it on every
     * call.
     */
    public final WeakReference<Activity> activityRef;

    public AdAuthMethod(WeakReference<Activity> weakReference, BridgeContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = weakReference;
    }

    /**
     * A null result still yields an object: JSONObject.put drops keys whose value is null, but
     * sub_error_code falls back to 0, giving {"sub_error_code":0}. A result with error code 7 and
     * no sub code gives error_code 7 and sub_error_code 0.
     */
    public static JSONObject toResultJson(AdAuthResult adAuthResult) {
        try {
            Boolean isSuccess;
            JSONObject json = new JSONObject();
            Number num = null;
            json.put("error_code", adAuthResult != null ? adAuthResult.getErrorCode() : null);
            if (adAuthResult != null) {
                num = adAuthResult.getSubErrorCode();
            }
            if (num == null) {
                num = 0;
            }
            json.put("sub_error_code", num);
            json.put("error_msg", adAuthResult != null ? adAuthResult.getErrorMsg() : null);
            json.put("adId", adAuthResult != null ? adAuthResult.getAdId() : null);
            if (adAuthResult != null) {
                isSuccess = adAuthResult.isSuccess();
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
        if (jSONObject == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "activity is null", new JSONObject());
        }
        // The success result returned next does not reflect the posted runnable's outcome.
        activity.runOnUiThread(new ARunnableS69S0300000_29(this, jSONObject, number, 24));
        return BridgeMethodBase.buildSuccessResult(new JSONObject());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
