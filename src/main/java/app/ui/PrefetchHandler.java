/*
 * Handler-side entry for the prefetch call. invoke checks the params and that the activity is
 * still alive, posts a BridgeRunnable to the UI thread, and immediately returns a success result.
 * The actual outcome is delivered later through sendSuccessCallback or sendErrorCallback, with
 * toResultJson turning the result model into the JSON those callbacks carry.
 */
package app.ui;

import runnables.BridgeRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PrefetchHandler extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;

    public PrefetchHandler(WeakReference<Activity> activityWeakReference, MethodContext context) {
        super(context);
        this.activityRef = activityWeakReference;
    }

    @Override
    public final JSONObject invoke(Number callId, JSONObject params) {
        super.invoke(callId, params);
        if (params == null) {
            JSONObject result = new JSONObject();
            return buildErrorResult(-1, null, "params is null", result);
        } else {
            // The activity is held weakly and may already have been collected. In that case an
            // error result is returned and nothing is scheduled.
            Activity activity = this.activityRef.get();
            if (activity == null) {
                JSONObject result = new JSONObject();
                return buildErrorResult(-1, null, "activity is null", result);
            } else {
                activity.runOnUiThread(new BridgeRunnable(this, params, callId, 13));
                JSONObject result = new JSONObject();
                return buildSuccessResult(result);
            }
        }
    }

    public static JSONObject toResultJson(PrefetchResultModel2 prefetchResultModel2) {
        try {
            JSONObject resultJson = new JSONObject();
            // Android's JSONObject.put with a null value removes the key instead of storing null.
            // A null model, or a null field, therefore leaves that key out, and a null model
            // yields an empty object.
            resultJson.put("response", prefetchResultModel2 != null ? prefetchResultModel2.getResponse() : null);
            resultJson.put("httpCode", prefetchResultModel2 != null ? prefetchResultModel2.getHttpCode() : null);
            resultJson.put("header", prefetchResultModel2 != null ? prefetchResultModel2.getHeader() : null);
            return resultJson;
        } catch (Throwable throwable) {
            // JSONException from put is a checked exception; sneakyThrow rethrows it unchanged,
            // without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
