/*
 * Handles the outcomes of the mock debug UI shown by RechargeMethod. A debug error and a dismissal
 * each build a failed RechargeResultModel with an empty order, send it through the completion
 * block, and then call disposeRequests on the task when one exists. A retry starts recharging the
 * requested tier on that same task. The task is read from the shared ValueBox each time a callback
 * runs, so it reflects whatever RechargeMethod stored there.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public final class RechargeSelectCallback implements MockDebugErrorCallback {
    /**
     * The box is shared with RechargeMethod and its result listener, and it may hold null.
     */
    public final ValueBox<MinisRechargeBeanTask> elementRef;
    public final RechargeParamModel params;
    public final IapMockDebugController controller;
    public final CompletionBlock<RechargeResultModel> completionBlock;

    public RechargeSelectCallback(ValueBox<MinisRechargeBeanTask> elementRef, RechargeParamModel rechargeParamModel, IapMockDebugController controller, CompletionBlock<RechargeResultModel> completionBlock) {
        this.elementRef = elementRef;
        this.params = rechargeParamModel;
        this.controller = controller;
        this.completionBlock = completionBlock;
    }

    @Override
    public void onDebugError(M10nMockDebugErrorInfo m10nMockDebugErrorInfo) {
        IapMockDebugController controller = this.controller;
        CompletionBlock<RechargeResultModel> completionBlock = this.completionBlock;
        MinisRechargeBeanTask element = elementRef.element;
        { int rechargeSelectFail = OptimizerHelper.blackDenseRegionValue; StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onRechargeSelectFail, debugErrorInfo:").append(m10nMockDebugErrorInfo)); }
        RechargeResultModel rechargeResultModel;
        { RechargeResultModel resultModel = (RechargeResultModel) ModelFactory.create(RechargeResultModel.class, null);
            boolean success = false; resultModel.setSuccess(Boolean.valueOf(success));
            // An empty order model is attached, so data is set even on failure.
            RechargeOrderModel rechargeOrderModel = (RechargeOrderModel) ModelFactory.create(RechargeOrderModel.class, null);
            resultModel.setSuccess(Boolean.valueOf(success));
            Integer errorCode = m10nMockDebugErrorInfo.errorCode;
            // A missing error code becomes 0. For example, an error info with a null errorCode and
            // errorMsg "timeout" is sent as is_success false, error_code 0, error_msg "timeout".
            resultModel.setErrorCode(errorCode == null ? Integer.valueOf(0) : errorCode);
            resultModel.setErrorMsg(m10nMockDebugErrorInfo.errorMsg);
            resultModel.setData(rechargeOrderModel);
            rechargeResultModel = resultModel; }
        // The result is sent before disposal, so the caller is answered even if disposeRequests
        // throws.
        BridgeCallbacks.sendResult(completionBlock, rechargeResultModel);

        // instanceof is false for null, so disposal only runs when a task was actually created.
        if (element instanceof MinisRechargeBeanTask) {
            MinisRechargeBeanTask minisRechargeBeanTask = (MinisRechargeBeanTask) element;
            if (minisRechargeBeanTask != null) {
                minisRechargeBeanTask.disposeRequests();
            }
        }
    }

    @Override
    public void onDismiss() {
        IapMockDebugController controller = this.controller;
        RechargeParamModel rechargeParamModel = this.params;
        CompletionBlock<RechargeResultModel> completionBlock = this.completionBlock;
        MinisRechargeBeanTask element = elementRef.element;
        { int rechargeSelectCancel = OptimizerHelper.blackDenseRegionValue; StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onRechargeSelectCancel, params:").append(rechargeParamModel)); }
        // A dismissal reports the predefined user-cancel code and message, so the caller can tell
        // a cancel apart from a debug error.
        ErrorInfo13 userCancel = PaymentErrorCodes.USER_CANCEL;
        RechargeResultModel rechargeResultModel;
        { RechargeResultModel resultModel = (RechargeResultModel) ModelFactory.create(RechargeResultModel.class, null);
            boolean success = false; resultModel.setSuccess(Boolean.valueOf(success));
            RechargeOrderModel rechargeOrderModel = (RechargeOrderModel) ModelFactory.create(RechargeOrderModel.class, null);
            resultModel.setSuccess(Boolean.valueOf(success));
            resultModel.setErrorCode(userCancel.code);
            resultModel.setErrorMsg(userCancel.message);
            resultModel.setData(rechargeOrderModel);
            rechargeResultModel = resultModel; }
        // As in onDebugError, the result is sent first and the task is disposed only afterwards.
        BridgeCallbacks.sendResult(completionBlock, rechargeResultModel);

        if (element instanceof MinisRechargeBeanTask) {
            MinisRechargeBeanTask minisRechargeBeanTask = (MinisRechargeBeanTask) element;
            if (minisRechargeBeanTask != null) {
                minisRechargeBeanTask.disposeRequests();
            }
        }
    }

    /**
     * A retry reuses the original tier id and the same task. Nothing is sent to the completion
     * block here, and a null task means nothing happens.
     */
    @Override
    public void onRetry() {
        MinisRechargeBeanTask element = elementRef.element;
        if (element != null) {
            element.startRecharge(this.params.getTierId());
        }
    }
}
