/*
 * Handles the rewarded video show bridge call. handleShow finds the top page's activity and, only
 * in a mock debug environment, attaches an AdSelectResultCallback and shows the controller's
 * selection sheet, leaving the completion block for that callback to settle. In every other case,
 * including a missing page, activity or resolved activity, it settles the block at once through
 * MinisRewardAdManager.notifyError with the request's adId.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardedVideoAdShowMethod extends RewardedVideoAdShowSpec {
    public static void handleShow(AdShowParams adShowParams, CompletionBlock completionBlock) {
        try {
            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("handle, start, params:").append(adShowParams));
            ScenePageHost pageHost = ActivityStack2.getTopHolder();
            if (pageHost != null) {
                Activity currentActivity = pageHost.getActivity();
                if (currentActivity != null) {
                    // A null result from findActivity also falls through to notifyError.
                    Activity finalActivity = TuxDialogHelper.findActivity(currentActivity);
                    if (finalActivity != null) {
                        new JSONObject().put("adInstanceUniqueId", adShowParams.getAdId());
                        IaaMockDebugController iaaMockDebugController = new IaaMockDebugController();
                        if (iaaMockDebugController.isMockDebugEnv()) {
                            AdSelectResultCallback adSelectResultCallback = new AdSelectResultCallback(
                                    adShowParams, completionBlock, iaaMockDebugController);
                            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder()
                                    .append("setSelectResultCallback, selectResultCallback:")
                                    .append(adSelectResultCallback));
                            // The controller keeps the callback in its selectResultCallback field,
                            // and the return below leaves the completion block unsettled until
                            // that callback runs.
                            iaaMockDebugController.selectResultCallback = adSelectResultCallback;
                            iaaMockDebugController.showSheet(finalActivity);
                            return;
                        }
                    }
                }
            }
            MinisRewardAdManager minisRewardAdManager = MinisRewardAdManager.instance;
            String adId = adShowParams.getAdId();
            minisRewardAdManager.getClass();
            // Reached whenever the mock sheet is not shown, so the page still always gets an
            // answer.
            MinisRewardAdManager.notifyError(completionBlock, adId);
            StringBuilderUtils.logDebug(
                    StringBuilderUtils.newBuilder().append("handle, finish, params:").append(adShowParams));
        } catch (JSONException e) {
            // Any JSONException from the put above leaves unchecked, without wrapping.
            throw rethrow(e);
        }
    }

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock,
            BridgeContext2 bridgeContext) {
        // The cast relies on the bridge delivering AdShowParams, as RewardedVideoAdShowSpec
        // declares. Any other model throws ClassCastException.
        handleShow((AdShowParams) xBaseParamModel, completionBlock);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
