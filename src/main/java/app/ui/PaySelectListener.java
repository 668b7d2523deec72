/*
 * Handles the three outcomes of a mock pay-select sheet for one trade order. Dismissing the sheet
 * and a debug failure each build a failed PaySelectResult that carries the order id from the
 * params. They deliver it to the completion block and then finish the task if it is a
 * MinisRechargeBeanTask. Confirming delivers nothing itself; it asks the task to confirm payment
 * for the order.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public final class PaySelectListener implements IapDebugResultCallback {

    /**
     * The ObjectRef is read at callback time rather than at construction, so the task current at
     * that moment is used.
     */
    public final ObjectRef<MinisRechargeAndPayTask> elementRef;
    public final PayParams2     params;

    public final IapMockDebugController  controller;
    public final  CompletionBlock<PaySelectResult> completionBlock;

    public PaySelectListener(ObjectRef<MinisRechargeAndPayTask> ref, PayParams2 payParams, IapMockDebugController iapMockDebugController, CompletionBlock<PaySelectResult> completionBlock) {
        this.elementRef = ref;
         this.params= payParams;
        this.controller = iapMockDebugController;
        this.completionBlock = completionBlock;
    }

    @Override
    public final void onDismiss() {
        int logLevel = LogSettings.level;
        PayParams2 payParams = params;
        CompletionBlock<PaySelectResult> block = completionBlock;
        MinisRechargeAndPayTask task = elementRef.element;
        StringUtils.logMessage(StringBuilderUtils.obtain().append("onPaySelectCancel, params:").append(payParams));
        // A cancel always reports the fixed code and message of PAY_SELECT_CANCEL, and no sub
        // error code is set.
        PayError cancelError = PayErrors.PAY_SELECT_CANCEL;
        PaySelectResult result = (PaySelectResult) XModelFactory.createModel(PaySelectResult.class, null);
        result.setSuccess(Boolean.FALSE);
        PayOrderData data = (PayOrderData) XModelFactory.createModel(PayOrderData.class, null);
        // Null params give a null order id instead of an exception.
        data.setTradeOrderId(payParams != null ? payParams.getTradeOrderId() : null);
        result.setErrorCode(cancelError.code);
        result.setErrorMsg(cancelError.message);
        result.setData(data);
        CompletionHelper.deliver(block, result);
        // instanceof is false for a null task, so an absent task is skipped, and other
        // MinisRechargeAndPayTask types are not finished here.
        if (task instanceof MinisRechargeBeanTask) {
            ((MinisRechargeBeanTask) task).finish();
        }
    }

    @Override
    public final void onFail(M10nMockDebugErrorInfo debugErrorInfo) {
        int logLevel = LogSettings.level;
        PayParams2 payParams = params;
        CompletionBlock<PaySelectResult> block = completionBlock;
        MinisRechargeAndPayTask task = elementRef.element;
        StringBuilderUtils.logMessage(StringBuilderUtils.obtain().append("onPaySelectFail, debugErrorInfo:").append(debugErrorInfo));
        PaySelectResult result = (PaySelectResult) XModelFactory.createModel(PaySelectResult.class, null);
        result.setSuccess(Boolean.FALSE);
        PayOrderData data = (PayOrderData) XModelFactory.createModel(PayOrderData.class, null);
        data.setTradeOrderId(payParams != null ? payParams.getTradeOrderId() : null);
        Integer errorCode = debugErrorInfo.errorCode;
        // An absent debug error code is reported as 0, so a null errorCode becomes error_code 0.
        // The message is passed on even when it is null.
        result.setErrorCode(errorCode == null ? Integer.valueOf(0) : errorCode);
        result.setErrorMsg(debugErrorInfo.errorMsg);
        result.setData(data);
        CompletionHelper.deliver(block, result);
        if (task instanceof MinisRechargeBeanTask) {
            ((MinisRechargeBeanTask) task).finish();
        }
    }

    @Override
    public final void onConfirm() {
        int logLevel = LogSettings.level;
        MinisRechargeAndPayTask task = elementRef.element;
        // Until a task is set, confirming does nothing, and this listener delivers no result on
        // this path.
        if (task != null) {
            task.confirmPay(params.getTradeOrderId());
        }
    }
}
