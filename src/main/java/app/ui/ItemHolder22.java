/*
 * Receives minis.removeStorageItem bridge calls and moves the work onto the activity's UI thread.
 * The Activity is held weakly, so a gone screen yields an error result.
 * MinisRemoveStorageItemCompletion later sends the removal outcome back through this invoker,
 * formatted by toErrorJson into is_success, error_code and error_msg.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ItemHolder22 extends BridgeInvoker {

    public final WeakReference<Activity> activityRef;

    public ItemHolder22(WeakReference<Activity> activityRef, BridgeHostContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        // The weak reference may be cleared once the activity is collected, so it is checked
        // before use.
        Activity activity = (Activity) this.activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        } else {
            // The returned empty success is independent of the runnable's result, which reaches
            // the page through the callback id.
            activity.runOnUiThread(new ARunnableS69S0300000_29(this, params, callbackId, 48));
            return buildSuccessResult(new JSONObject());
        }
    }

    /**
     * Feeds both success and error callbacks. With a null model, each put receives null, which
     * org.json treats as removal, so the object ends up empty.
     */
    public static JSONObject toErrorJson(MinisRemoveStorageItemResult model) {
        try {
            JSONObject result = new JSONObject();
            result.put("error_code", model != null ? model.getErrorCode() : null);
            result.put("error_msg", model != null ? model.getErrorMsg() : null);
            result.put("is_success", model != null ? model.isSuccess() : null);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
