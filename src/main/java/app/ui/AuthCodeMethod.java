/*
 * Bridge handler for the auth-code request that holds weak references to an activity and a
 * MinisHost. handle validates params, posts work to the UI thread while the activity lives, and
 * returns success at once. toResultJson serializes an AuthCodeResult for AuthCodeCompletion, while
 * AuthHostProvider and BridgeHostContext read the two references.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthCodeMethod extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;
    /**
     * Read by AuthHostProvider.getStageHandle; once cleared, that call returns null.
     */
    public final WeakReference<MinisHost> minisHostRef;

    public AuthCodeMethod(BridgeContext bridgeContext, WeakReference<Activity> weakReference, WeakReference<MinisHost> weakReference2) {
        super(bridgeContext);
        this.activityRef = weakReference;
        this.minisHostRef = weakReference2;
    }

    public static JSONObject toResultJson(AuthCodeResult authCodeResult) {
        try {
            // Unlike AdAuthMethod, a null result gives a fully empty object; for a non-null
            // result, any getter returning null leaves its key out.
            if (authCodeResult == null) {
                return new JSONObject();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("auth_code", authCodeResult.getAuthCode());
            jSONObject.put("scopes", authCodeResult.getScopes());
            jSONObject.put("status", authCodeResult.getStatus());
            jSONObject.put("error_code", authCodeResult.getErrorCode());
            jSONObject.put("error_msg", authCodeResult.getErrorMsg());
            return jSONObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public JSONObject handle(Number callbackId, JSONObject params) {
        super.handle(callbackId, params);

        if (params == null) {
            return BridgeMethodBase.buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = this.activityRef.get();
        // If the activity has been collected nothing is posted, yet the success result below is
        // still returned.
        if (activity != null) {
            activity.runOnUiThread(new ARunnableS69S0300000_29(this, params, callbackId, 46));
        }

        return BridgeMethodBase.buildSuccessResult(new JSONObject());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
