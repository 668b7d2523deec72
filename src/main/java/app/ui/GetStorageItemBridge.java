/*
 * Serves a storage-item read request from a JSON bridge host. execute checks params and the weakly
 * held activity, posts a BridgeRunnable to that activity's UI thread and replies at once with an
 * empty success. GetStorageItemCompletionBlock later sends the outcome back through this bridge
 * under a callback id, serialized by resultToJson.
 */
package app.ui;

import app.runnable.BridgeRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class GetStorageItemBridge extends BridgeMethodBase {
    /**
     * A weak reference, so the bridge does not keep the activity alive; once it is collected,
     * execute answers with the "activity is null" error.
     */
    public final WeakReference<Activity> activityRef;

    public GetStorageItemBridge(WeakReference weakReference, BridgeHostContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = weakReference;
    }

    @Override
    public final JSONObject execute(Number callbackId, JSONObject params) {
        super.execute(callbackId, params);
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // The returned success only means the work was handed over: runOnUiThread runs it at
            // once when already on the UI thread and otherwise queues it, so the read's result
            // arrives separately via callbackId.
            activity.runOnUiThread(new BridgeRunnable(this, params, callbackId, 47));
            return buildSuccessResult(new JSONObject());
        }
        return buildErrorResult(-1, null, "activity is null", new JSONObject());
    }

    /**
     * A null model or any null field leaves that key out, because org.json's put removes the
     * mapping for a null value; e.g. a missing stored item gives is_success true with no "value"
     * key. The checked JSONException from put is rethrown unchecked.
     */
    public static JSONObject resultToJson(GetStorageItemResult getStorageItemResult) {
        try {
            JSONObject result = new JSONObject();
            result.put("error_code", getStorageItemResult == null ? null : getStorageItemResult.getErrorCode());
            result.put("error_msg", getStorageItemResult == null ? null : getStorageItemResult.getErrorMsg());
            result.put("value", getStorageItemResult == null ? null : getStorageItemResult.getValue());
            result.put("is_success", getStorageItemResult == null ? null : getStorageItemResult.isSuccess());
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
