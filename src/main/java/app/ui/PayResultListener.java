/*
 * Turns payment events for a trade-order payment into a PaySelectResult for the waiting completion
 * block. onPaymentEvent first posts a runnable to the method's main handler when the event carries
 * an error message. It then syncs the event into the task held by the ObjectRef, and finally
 * reports success or failure unless the status is one of three skipped ones. On both report paths
 * the task hears the outcome before delivery and is finished after it. onPaymentError only posts
 * the runnable and reports nothing.
 */
package app.ui;

import Y.ARunnableS95S0200000_29;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PayResultListener implements ResultReporter4 {
    public final TradeOrderSelectMethod method;

    public final Context    context;
    /**
     * The ObjectRef is read again on each event, so a task that is set or cleared after
     * construction is seen here.
     */
    public final ObjectRef<MinisRechargeAndPayTask> element;
    public final  CompletionBlock<PaySelectResult> completionBlock;

    public PayResultListener(TradeOrderSelectMethod tradeOrderSelectMethod, Context context, ObjectRef<MinisRechargeAndPayTask> ref, CompletionBlock<PaySelectResult> completionBlock) {
        this.method = tradeOrderSelectMethod;
        this.context = context;
        this.element = ref;
         this.completionBlock = completionBlock;
    }

    @Override
    public final void onPaymentEvent(ClickResult clickResult) {
        String lastErrorMsg = clickResult.error.errorMsg;
        if (lastErrorMsg != null) {
            lastErrorMsg.length();
        }
        String errorMsg = clickResult.error.errorMsg;
        boolean error = errorMsg != null && errorMsg.length() != 0;
        // A null or empty message posts nothing, but the event is still processed below.
        if (error) {
            ViewUtils2.postToHandler(method.mainHandler, new ARunnableS95S0200000_29(clickResult, context, 74));
        }
        MinisRechargeBeanTask minisRechargeBeanTask = element.element;
        if (minisRechargeBeanTask != null) {
            minisRechargeBeanTask.syncClickResult(clickResult);
        }

        CompletionBlock<PaySelectResult> block = completionBlock;
        MinisRechargeBeanTask task = element.element;
        PayResultStatus status = clickResult.status;
        // order creation failures, cancels and payment failures are not reported here
        if (status != PayResultStatus.CLIENT_CREATE_ORDER_FAIL && status != PayResultStatus.IAP_PAY_CANCEL && status != PayResultStatus.IAP_PAY_FAIL) {
            // Only SUCCESS_PAY counts as success; every other status that passes the filter above,
            // including any that is not named, takes the failure branch.
            if (status == PayResultStatus.SUCCESS_PAY) {
                PaySelectResult result = (PaySelectResult) XModelFactory.createModel(PaySelectResult.class, null);
                result.setSuccess(Boolean.TRUE);
                PayOrderData data = (PayOrderData) XModelFactory.createModel(PayOrderData.class, null);
                // String.valueOf turns an absent trade_order_id into the string "null", not into a
                // null value.
                data.setTradeOrderId(String.valueOf(clickResult.extras.get("trade_order_id")));
                result.setData(data);
                // onPaySuccess runs before delivery and finish runs only after it, so the task
                // learns the outcome first and is finished once the caller has the result.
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
                PaySelectResult result = (PaySelectResult) XModelFactory.createModel(PaySelectResult.class, null);
                result.setSuccess(Boolean.FALSE);
                PayOrderData data = (PayOrderData) XModelFactory.createModel(PayOrderData.class, null);
                data.setTradeOrderId(String.valueOf(clickResult.extras.get("trade_order_id")));
                result.setErrorCode(clickResult.error.errorCode);
                result.setErrorMsg(message);
                PayError subError = clickResult.payError;
                // Without a pay error the sub code stays null;
                // PaySelectBridge.buildPaySelectResult writes a null sub code as 0.
                result.setSubErrorCode(subError != null ? subError.subCode : null);
                result.setData(data);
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
        boolean error = StringUtils3.isNotEmpty(clickResult.error.errorMsg);
        if (!error) {
            return;
        }
        ViewUtils2.postToHandler(method.mainHandler, new ARunnableS95S0200000_29(clickResult, context, 75));

    }
}
