/*
 * Bridge method that hands its JSON parameters to the UI thread of a weakly held activity and
 * replies at once. toResultJson converts an OpenBalanceResult into the JSON that the callback
 * adapters send back. The immediate success reply means only that the work was queued.
 */
package app.ui;

import app.lambda.CallbackRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class MinisCallbackHandler extends BridgeMethodBase {

    /**
     * The activity is held weakly so the handler does not keep a closed activity alive; once the
     * reference is cleared, calls get an "activity is null" error.
     */
    public final WeakReference<Activity> activityRef;

    public MinisCallbackHandler(WeakReference<Activity> activityRef, BridgeContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = activityRef;
    }

    @Override
    public JSONObject invoke(Number requestId, JSONObject jsonObject) {
        super.invoke(requestId, jsonObject);
        if (jsonObject == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // The runnable receives this handler, the parameters and the request id, so it can
            // reply later from the UI thread.
            Runnable runnableVar = new CallbackRunnable(this, jsonObject, requestId, 40);

            activity.runOnUiThread(runnableVar);
            return BridgeMethodBase.buildSuccessResult(new JSONObject());
        }
        return BridgeMethodBase.buildErrorResult(-1, null, "activity is null", new JSONObject());
    }

    public static JSONObject toResultJson(OpenBalanceResult result) {
        try {
            JSONObject jsonObject = new JSONObject();
            // For a null result each put receives null and org.json drops that key, which gives an
            // empty object; sub_error_code is never copied.
            jsonObject.put("error_code", result != null ? result.getErrorCode() : null);
            jsonObject.put("error_msg", result != null ? result.getErrorMsg() : null);
            jsonObject.put("is_success", result != null ? result.isSuccess() : null);
            return jsonObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
