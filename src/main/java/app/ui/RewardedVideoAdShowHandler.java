/*
 * Native side of the rewarded video show bridge call. handleCall rejects a null input or a cleared
 * activity with code -1, queues the work on the activity's UI thread, and returns success at once.
 * ShowAdCompletionBlock later passes the outcome through buildResultJson to this handler's success
 * or error callback.
 */
package app.ui;

import lambdas.BridgeDispatchRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardedVideoAdShowHandler extends BridgeMethodBase {
    /**
     * Held weakly, so a closed activity can be collected. Calls made after that fail with
     * "activity is null".
     */
    public final WeakReference<Activity> activityRef;

    public RewardedVideoAdShowHandler(WeakReference<Activity> activityRef, BridgeContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject handleCall(Number callbackId, JSONObject params) {
        super.handleCall(callbackId, params);

        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        // The immediate success only confirms that the work was queued. The real outcome arrives
        // through ShowAdCompletionBlock.
        activity.runOnUiThread(
                new BridgeDispatchRunnable(this, params, callbackId, 26));

        return buildSuccessResult(new JSONObject());
    }

    public static JSONObject buildResultJson(ShowAdResult showAdResult) {
        try {
            JSONObject result = new JSONObject();
            result.put("error_code", showAdResult != null ? showAdResult.getErrorCode() : null);
            Number subErrorCode = showAdResult != null ? showAdResult.getSubErrorCode() : null;
            // A missing sub-code becomes 0, while other null values drop their keys, as
            // JSONObject.put does with null.
            if (subErrorCode == null) {
                subErrorCode = 0;
            }
            result.put("sub_error_code", subErrorCode);
            result.put("error_msg", showAdResult != null ? showAdResult.getErrorMsg() : null);
            // No adId key is written, since ShowAdResult has none.
            result.put("is_success", showAdResult != null ? showAdResult.isSuccess() : null);
            return result;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
