/*
 * Handler-side entry for the recharge call. invoke checks the params and that the activity is
 * still alive, posts a BridgeRunnable to the UI thread, and immediately returns a success result.
 * The real outcome arrives later through the callbacks, carrying JSON built by toResultJson, which
 * fills default values for the error fields.
 */
package app.ui;

import runnables.BridgeRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class RechargeHandler extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;

    public RechargeHandler(WeakReference<Activity> activityWeakReference, BridgeContext context) {
        super(context);
        this.activityRef = activityWeakReference;
    }

    @Override
    public final JSONObject invoke(Number callId, JSONObject params) {
        super.invoke(callId, params);
        JSONObject result;
        if (params == null) {
            result = new JSONObject();
            // When params are null, an error callback with an empty object is sent in addition to
            // the returned error result, so the caller is notified on both channels.
            sendErrorCallback(callId, new JSONObject());
            return buildErrorResult(-1, null, "params is null", result);

        } else {
            // The activity is held weakly. If it has been collected, only an error result is
            // returned and no callback is sent.
            Activity activity = this.activityRef.get();
            if (activity == null) {
                result = new JSONObject();
                return buildErrorResult(-1, null, "activity is null", result);
            } else {
                // The work runs later on the UI thread; the success returned below only confirms
                // that it was scheduled.
                activity.runOnUiThread(new BridgeRunnable(this, params, callId, 37));
                result = new JSONObject();
                return buildSuccessResult(result);
            }
        }
    }

    public static JSONObject toResultJson(RechargeResultModel rechargeResultModel) {
        try {
            JSONObject resultJson = new JSONObject();
            // A missing code defaults to 0, whether the model itself or its error code is null, so
            // error_code is always written.
            Number errorCode;
            { if (rechargeResultModel != null) {
                    Number code = rechargeResultModel.getErrorCode();
                    if (code != null) {
                        errorCode = code;
                    } else {
                        errorCode = 0;
                    }
                } else {
                    errorCode = 0;
                }
            }
            resultJson.put("error_code", errorCode);
            Number subErrorCode;

            { if (rechargeResultModel != null) {
                    // Uses the same defaulting as error_code. For example, a model with a null
                    // error code, sub code 5, and message "x" produces error_code 0,
                    // sub_error_code 5, and error_msg "x".
                    Number subCode = rechargeResultModel.getSubErrorCode();
                    if (subCode != null) {
                        subErrorCode = subCode;
                    } else {
                        subErrorCode = 0;
                    }
                } else {
                    subErrorCode = 0;
                }
            }
            resultJson.put("sub_error_code", subErrorCode);
            String errorMessage;
            if (rechargeResultModel != null) {
                String message = rechargeResultModel.getErrorMsg();
                if (message != null) {
                    errorMessage = message;
                } else {
                    // A missing message becomes the empty string, so error_msg is always present.
                    errorMessage = "";
                }
            } else {
                errorMessage = "";
            }
            resultJson.put("error_msg", errorMessage);
            // data and is_success are not defaulted. Because put removes a key when the value is
            // null, a null model yields only the three error keys.
            resultJson.put("data", rechargeResultModel != null ? rechargeResultModel.getData() : null);
            resultJson.put("is_success", rechargeResultModel != null ? rechargeResultModel.isSuccess() : null);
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
