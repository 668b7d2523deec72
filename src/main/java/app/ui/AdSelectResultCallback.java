/*
 * Settles one rewarded-video show call from the outcome of the mock debug ad-selection sheet.
 * RewardedVideoAdShowMethod builds it with the request parameters, the completion block and the
 * controller, and stores it on the controller before showing the sheet. Dismissing the sheet
 * reports success and fires a close event. An error flagged as internal to the ad SDK also reports
 * success but fires an error event. Any other error fails the call. When the sheet is unavailable,
 * the call is handed to MinisRewardAdManager.notifyError.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

import org.json.JSONObject;

public final class AdSelectResultCallback implements MockDebugErrorListener {
    public final AdShowParams params;
    public final CompletionBlock<ShowAdResult> block;
    public final IaaMockDebugController controller;

    public AdSelectResultCallback(AdShowParams adShowParams, CompletionBlock<ShowAdResult> completionBlock,
            IaaMockDebugController iaaMockDebugController) {
        this.params = adShowParams;
        this.block = completionBlock;
        this.controller = iaaMockDebugController;
    }

    @Override
    public final void onDismiss() {
        IaaMockDebugController iaaMockDebugController = this.controller;
        AdShowParams adShowParams = this.params;
        CompletionBlock<ShowAdResult> completionBlock = this.block;
        // getClass() only forces a NullPointerException if the controller is null; its result is
        // discarded.
        iaaMockDebugController.getClass();
        StringBuilderUtils.logDebug(
                StringBuilderUtils.newBuilder().append("onSelectCancel, params:").append(adShowParams));
        ShowAdResult showAdResult = (ShowAdResult) ModelFactory.create(ShowAdResult.class, null);
        showAdResult.setSuccess(Boolean.TRUE);
        showAdResult.setErrorCode(0);
        // A dismissal counts as a successful show with error code 0. The page learns that the ad
        // was not watched only from the close event below, which carries isEnded false.
        completionBlock.onSuccess(showAdResult, "");
        String adId = adShowParams.getAdId();
        JSONObject closeParams = new JSONObject();
        try {
            closeParams.put("isEnded", false);
            closeParams.put("adId", adId);
        } catch (Exception e) {
            // the event is still reported with whatever was filled in
        }
        // The event goes to the most recently recorded spark view and native runtime, not to one
        // tied to this call.
        RewardedVideoEventDispatcher.onRewardedVideoClose(MinisRecentInstances.getRecentSparkView(),
                MinisRecentInstances.getRecentNativeRuntime(), closeParams);
    }

    @Override
    public final void onSelectFail(M10nMockDebugErrorInfo m10nMockDebugErrorInfo) {
        IaaMockDebugController iaaMockDebugController = this.controller;
        AdShowParams adShowParams = this.params;
        CompletionBlock<ShowAdResult> completionBlock = this.block;
        iaaMockDebugController.getClass();
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("onSelectFail, debugErrorInfo:")
                .append(m10nMockDebugErrorInfo));
        // An SDK-internal error does not reach the page as a failure. The call succeeds with code
        // 0, and the page gets an error event carrying TT4B_INTERNAL_ERROR's code 50000 and
        // message "[TT4B] Internal error." along with the adId.
        if (m10nMockDebugErrorInfo.isIaaSDKInnerError) {
            ShowAdResult showAdResult = (ShowAdResult) ModelFactory.create(ShowAdResult.class, null);
            showAdResult.setSuccess(Boolean.TRUE);
            showAdResult.setErrorCode(0);
            completionBlock.onSuccess(showAdResult, "");
            String adId = adShowParams.getAdId();
            ErrorInfo13 errorInfo = IaaErrorCodes.TT4B_INTERNAL_ERROR;
            JSONObject errorParams = new JSONObject();
            try {
                errorParams.put("error_code", errorInfo.code);
                errorParams.put("error_msg", errorInfo.message);
                errorParams.put("adId", adId);
            } catch (Exception e) {
                // the event is still reported with whatever was filled in
            }
            RewardedVideoEventDispatcher.onRewardedVideoError(MinisRecentInstances.getRecentSparkView(),
                    MinisRecentInstances.getRecentNativeRuntime(), errorParams);
            return;
        }
        // Any other error fails the call with code 1 and "iaa error", and the result carries the
        // debug info's own code and message. The sub-code is never set, so buildResultJson writes
        // it as 0.
        ShowAdResult failureResult = (ShowAdResult) ModelFactory.create(ShowAdResult.class, null);
        failureResult.setSuccess(Boolean.FALSE);
        failureResult.setErrorCode(m10nMockDebugErrorInfo.errorCode);
        failureResult.setErrorMsg(m10nMockDebugErrorInfo.errorMsg);
        completionBlock.onFailure(1, "iaa error", failureResult);
    }

    @Override
    public final void onUnavailable() {
        // Takes the same path that handleShow uses when no mock sheet is shown: notifyError with
        // the request's adId settles the block.
        MinisRewardAdManager minisRewardAdManager = MinisRewardAdManager.instance;
        AdShowParams adShowParams = this.params;
        CompletionBlock<ShowAdResult> completionBlock = this.block;
        minisRewardAdManager.getClass();
        MinisRewardAdManager.notifyError(completionBlock, adShowParams.getAdId());
    }
}
