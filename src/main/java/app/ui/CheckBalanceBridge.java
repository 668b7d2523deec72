/*
 * Serves a balance-check request that arrives as JSON. handle checks the params and the weakly
 * held Activity, hands the work to the UI thread, and answers the synchronous call with an empty
 * success object. The real outcome travels separately: CheckBalanceCompletion turns a
 * CheckBalanceResult into JSON through the static buildCheckBalanceResult, for both success and
 * failure.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckBalanceBridge extends BridgeMethodBase {
    /**
     * The Activity is held weakly so that a pending bridge does not keep it alive, which is why
     * handle must cope with the reference having been cleared.
     */
    public final WeakReference<Activity> activityRef;

    public CheckBalanceBridge(WeakReference<Activity> weakReference, BridgeContext bridgeContext) {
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

        // returns at once; the result is delivered later from the UI thread
        activity.runOnUiThread(new ARunnableS69S0300000_29(this, params, id, 38));
        return buildSuccessResult(new JSONObject());
    }

    /**
     * Copies error_code, error_msg, is_success and the nested is_sufficient into new JSON;
     * sub_error_code is not copied.
     */
    public static JSONObject buildCheckBalanceResult(CheckBalanceResult result) {
        try {
            JSONObject obj = new JSONObject();
            // JSONObject.put removes a key when the value is null. A null result therefore yields
            // just {"data":{}}, and a result without data still gets an empty data object.
            obj.put("error_code", result == null ? null : result.getErrorCode());
            obj.put("error_msg", result == null ? null : result.getErrorMsg());

            JSONObject data = new JSONObject();
            BalanceData balanceData = result != null ? result.getData() : null;
            data.put("is_sufficient", balanceData != null ? balanceData.isSufficient() : null);

            obj.put("data", data);
            obj.put("is_success", result == null ? null : result.isSuccess());
            return obj;
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchanged through sneakyThrow rather than
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Because of generic erasure the cast goes unchecked, so any Throwable is thrown as it is
     * without a throws clause. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
