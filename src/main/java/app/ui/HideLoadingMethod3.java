/*
 * Posts its work to the held activity's UI thread and returns a success result at once.
 */
package app.ui;

import Y.ARunnableS92S0200000_26;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class HideLoadingMethod3 extends BridgeMethodBase {

    public final WeakReference<Activity> activityRef;

    public HideLoadingMethod3(WeakReference activityRef, MethodContext bridgeSdkContext) {
        super(bridgeSdkContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);

        // get() returns null once the weakly held activity has been collected; that case yields a
        // -1 error instead of posting any work.
        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new ARunnableS92S0200000_26(this, params, callbackId, 62));
        return buildSuccessResult(new JSONObject());
    }
}
