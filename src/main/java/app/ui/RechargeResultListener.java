/*
 * Turns payment events for a recharge into a RechargeResultModel for the waiting completion block,
 * in parallel with the trade-order listener. onPaymentEvent posts a runnable to the method's main
 * handler when there is an error message. It then syncs the event into the task held by the
 * ObjectRef, and finally reports success or failure unless the status is one of three skipped
 * ones. The task hears the outcome before delivery and is finished after it. onPaymentError only
 * posts the runnable.
 */
package app.ui;

import Y.ARunnableS95S0200000_29;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class RechargeResultListener implements ResultReporter4 {
    public final RechargeMethod method;
    public final Context    context;
    /**
     * The ObjectRef is read again on each event, so a task that is set or cleared after
     * construction is seen here.
     */
    public final ObjectRef<MinisRechargeBeanTask> elementRef;
    public final CompletionBlock<RechargeResultModel> completionBlock;

    public RechargeResultListener(RechargeMethod rechargeMethod, Context context, ObjectRef<MinisRechargeBeanTask> ref, CompletionBlock<RechargeResultModel> completionBlock) {
        this.method = rechargeMethod;
        this.context = context;
        this.elementRef = ref;
        this.completionBlock = completionBlock;
    }

    @Override
    public final void onPaymentEvent(ClickResult clickResult) {
        String errorMsg = clickResult.error.errorMsg;
        if (errorMsg != null) {
            errorMsg.length();
        }
        boolean shouldToastEvent = StringUtils3.isNotEmpty(clickResult.error.errorMsg);
        // A null or empty message posts nothing, but the event is still processed below.
        if (shouldToastEvent) {
            ViewUtils2.postToHandler(method.mainHandler, new ARunnableS95S0200000_29(clickResult, context, 78));
        }

        MinisRechargeBeanTask bean = elementRef.element;
        if (bean != null) {
            bean.syncClickResult(clickResult);
        }

        CompletionBlock<RechargeResultModel> block = completionBlock;
        MinisRechargeBeanTask task = elementRef.element;
        PayResultStatus status = clickResult.status;
        // order creation failures, cancels and payment failures are not reported here
        if (status != PayResultStatus.CLIENT_CREATE_ORDER_FAIL && status != PayResultStatus.IAP_PAY_CANCEL && status != PayResultStatus.IAP_PAY_FAIL) {
            // Only SUCCESS_RECHARGE counts as success; every other status that passes the filter
            // above takes the failure branch.
            if (status == PayResultStatus.SUCCESS_RECHARGE) {
                RechargeResultModel result = (RechargeResultModel) XModelFactory.createModel(RechargeResultModel.class, null);
                result.setSuccess(Boolean.TRUE);
                RechargeOrderData data = (RechargeOrderData) XModelFactory.createModel(RechargeOrderData.class, null);
                data.setTradeOrderId(String.valueOf(clickResult.extras.get("trade_order_id")));
                // Both ids go through String.valueOf, so an absent extra becomes the string
                // "null"; for example, no tier_id yields tier id "null".
                data.setTierId(String.valueOf(clickResult.extras.get("tier_id")));
                result.setData(data);
                // onPaySuccess runs before delivery and finish runs only after it, so the task
                // learns the outcome first.
                if (task != null) {
                    task.onPaySuccess();
                }
                CompletionHelper.deliver(block, result);
                if (task != null) {
                    task.finish();
                }
            } else {
                PayError payError = clickResult.payError;
                String message;
                // The pay error's own message wins when it is non-empty; otherwise the generic one
                // is used. For example, a payError whose message is "" falls back to
                // error.errorMsg.
                if (payError == null || (message = payError.message) == null || message.length() == 0) {
                    message = clickResult.error.errorMsg;
                }
                if (task != null) {
                    task.onPayFail(clickResult.error.errorCode, message, clickResult.payError);
                }
                // Unlike a success, the failure result carries no data object, only the flag, the
                // codes and the message.
                RechargeResultModel result = (RechargeResultModel) XModelFactory.createModel(RechargeResultModel.class, null);
                result.setSuccess(Boolean.FALSE);
                result.setErrorCode(clickResult.error.errorCode);
                result.setErrorMsg(message);
                PayError subError = clickResult.payError;
                // Without a pay error the sub code is left null.
                result.setSubErrorCode(subError != null ? subError.subCode : null);
                CompletionHelper.deliver(block, result);
                if (task != null) {
                    task.finish();
                }
            }
        }
    }

    @Override
    public final void onPaymentError(ClickResult clickResult) {
        // Unlike onPaymentEvent, this delivers nothing to the completion block; when isNotEmpty
        // reports no message, the event is ignored.
        boolean shouldToastError = StringUtils3.isNotEmpty(clickResult.error.errorMsg);
        if (!shouldToastError) {
            return;
        }
        ViewUtils2.postToHandler(method.mainHandler, new ARunnableS95S0200000_29(clickResult, context, 79));
    }
}
