/*
 * Serves a pay request that arrives as JSON. handle checks the params and the weakly held
 * Activity, hands the work to the UI thread, and answers the synchronous call with an empty
 * success object. PaySelectCompletion later turns the PaySelectResult into JSON through the static
 * buildPaySelectResult and sends it as a success or an error callback.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaySelectBridge extends BridgeMethodBase {
    /**
     * The Activity is held weakly so that a pending bridge does not keep it alive, which is why
     * handle must cope with the reference having been cleared.
     */
    public final WeakReference<Activity> activityRef;

    public PaySelectBridge(WeakReference<Activity> weakReference, BridgeContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = weakReference;
    }

    @Override
    public final JSONObject handle(Number id, JSONObject params) {
        super.handle(id, params);
        // Both early exits pass -1, null, a message and an empty JSONObject to buildErrorResult;
        // only the message differs.
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        // the result is delivered later from the UI thread
        activity.runOnUiThread(
                new ARunnableS69S0300000_29(this, params, id, 35)
        );
        return buildSuccessResult(new JSONObject());
    }

    /**
     * Copies error_code, error_msg, sub_error_code, data and is_success. JSONObject.put drops any
     * key whose value is null.
     */
    public static JSONObject buildPaySelectResult(PaySelectResult result) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("error_code", result == null ? null : result.getErrorCode());
            obj.put("error_msg", result == null ? null : result.getErrorMsg());
            Number subErrorCode = result == null ? null : result.getSubErrorCode();
            // A null sub code is written as 0, so this key is always present; a null result yields
            // just {"sub_error_code":0}.
            obj.put("sub_error_code", subErrorCode != null ? subErrorCode : 0);
            obj.put("data", result == null ? null : result.getData());
            obj.put("is_success", result == null ? null : result.isSuccess());
            return obj;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Because of generic erasure the cast goes unchecked, so the checked JSONException leaves
     * without a throws clause. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
