/*
 * Native side of the interstitial ad creation bridge call. handleCall rejects a null input or a
 * cleared activity with code -1, queues the work on the activity's UI thread, and returns a
 * success JSON before that work has run. buildResultJson turns a CreateAdResult into a JSON object
 * of the five result keys.
 */
package app.ui;

import lambdas.BridgeDispatchRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAdCreateHandler extends BridgeMethodBase {
    /**
     * Held weakly, so the handler does not keep a closed activity alive. Once the reference
     * clears, calls fail with "activity is null".
     */
    public final WeakReference<Activity> activityRef;

    public InterstitialAdCreateHandler(WeakReference<Activity> activityRef, BridgeContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject handleCall(Number callbackId, JSONObject params) {
        // The base class sees every call first, even calls rejected below.
        super.handleCall(callbackId, params);
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("handle, input:").append(params));

        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        // The success returned below only means the work was queued. It says nothing about whether
        // the ad was created.
        activity.runOnUiThread(
                new BridgeDispatchRunnable(this, params, callbackId, 23));

        return buildSuccessResult(new JSONObject());
    }

    public static JSONObject buildResultJson(CreateAdResult createAdResult) {
        try {
            JSONObject result = new JSONObject();
            result.put("error_code", createAdResult != null ? createAdResult.getErrorCode() : null);
            Number subErrorCode = createAdResult != null ? createAdResult.getSubErrorCode() : null;
            // A missing sub-code is written as 0. A null error code, message, adId or flag removes
            // that key instead, because JSONObject.put with a null value drops the mapping. For
            // example, a result with only is_success true gives
            // {"sub_error_code":0,"is_success":true}.
            if (subErrorCode == null) {
                subErrorCode = 0;
            }
            result.put("sub_error_code", subErrorCode);
            result.put("error_msg", createAdResult != null ? createAdResult.getErrorMsg() : null);
            result.put("adId", createAdResult != null ? createAdResult.getAdId() : null);
            result.put("is_success", createAdResult != null ? createAdResult.isSuccess() : null);
            return result;
        } catch (JSONException e) {
            // The JSONException is rethrown as is, without wrapping, and no throws clause is
            // needed.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
