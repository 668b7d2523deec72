/*
 * Checks its inputs synchronously, then posts the system-info work to the activity's UI thread and
 * returns success at once. Null params or a collected activity yield a -1 error instead.
 * toResultJson builds the error_code, error_msg and is_success reply used by
 * GetSystemInfoCallback.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetSystemInfoMethod extends BridgeMethodBase {

    public final WeakReference<Activity> activityRef;

    public GetSystemInfoMethod(WeakReference activityRef, BridgeContext5 bridgeSdkContext) {
        super(bridgeSdkContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);

        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new ARunnableS69S0300000_29(this, params, activity, callbackId, 45));
        return buildSuccessResult(new JSONObject());
    }

    public static JSONObject toResultJson(SystemInfoResultModel data) {
        try {
            JSONObject obj = new JSONObject();
            // A null model puts null values, and Android's JSONObject.put removes the key for a
            // null value, so the result is an empty object.
            obj.put("error_code", data != null ? data.getErrorCode() : null);
            obj.put("error_msg", data != null ? data.getErrorMsg() : null);
            obj.put("is_success", data != null ? data.isSuccess() : null);
            return obj;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
