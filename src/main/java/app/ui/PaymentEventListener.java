/*
 * Receives payment flow results for subscription creation and turns them into a bridge response.
 * When the result carries an error message, it posts a PaymentEventRunnable to the owning method's
 * main-thread handler. It syncs each result into the session held in the shared box. For each
 * state except the three excluded ones, it completes the bridge call with a RechargeResultModel2:
 * a success model for SUCCESS_RECHARGE, otherwise a failure model with error codes. It also
 * reports success or failure to the session. The async callback only posts the runnable.
 */
package app.ui;

import app.lambda.PaymentEventRunnable;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PaymentEventListener implements PaymentEventListener2 {
    /**
     * Kept only to reach its main-looper handler for posting runnables.
     */
    public final CreateSubscriptionMethod method;
    public final Context context;
    /**
     * Filled by CreateSubscriptionMethod after the flow starts, so it can still be null while
     * events arrive.
     */
    public final ValueBox<SubscriptionSession> sessionRef;
    public final CompletionBlock<RechargeResultModel2> block;

    public PaymentEventListener(CreateSubscriptionMethod method, Context context, ValueBox<SubscriptionSession> valueBox, CompletionBlock<RechargeResultModel2> completionBlock) {
        this.method = method;
        this.context = context;
        this.sessionRef = valueBox;
        this.block = completionBlock;
    }

    @Override
    public final void onPaymentEvent(MinisPaymentFlowResult minisPaymentFlowResult) {
        // Uses the error message, or the fallback message when the error message is null or empty.
        // The value is only used in the final log line.
        String toastHint = minisPaymentFlowResult.errorInfo.errorMessage;
        if (toastHint == null || toastHint.length() == 0) {
            toastHint = minisPaymentFlowResult.errorInfo.fallbackMessage;
        }

        // Posting depends on errorMessage, not toastHint, so a result that carries only a fallback
        // message posts nothing.
        if (StringParser.isNotEmpty(minisPaymentFlowResult.errorInfo.errorMessage)) {
            PaymentEventRunnable paymentEventRunnable = new PaymentEventRunnable(minisPaymentFlowResult, this.context, 72);
            ViewUtils.postRunnable(this.method.handler, paymentEventRunnable);
        }
        SubscriptionSession subscriptionSession = this.sessionRef.element;
        if (subscriptionSession != null) {
            // Every result, reportable or not, is synced into the session first.
            subscriptionSession.session.syncClickResult(minisPaymentFlowResult);
        }

        CompletionBlock<RechargeResultModel2> block = this.block;
        SubscriptionSession subscriptionSession2 = this.sessionRef.element;

        PaymentEventType eventType = minisPaymentFlowResult.state;

        // Failed, cancelled and order-creation-failed states are not reported here
        if (eventType != PaymentEventType.CLIENT_CREATE_ORDER_FAIL &&
                eventType != PaymentEventType.IAP_PAY_CANCEL &&
                eventType != PaymentEventType.IAP_PAY_FAIL) {

            // Any reportable state other than SUCCESS_RECHARGE goes to the failure branch.
            boolean isSuccess = eventType == PaymentEventType.SUCCESS_RECHARGE;
            if (isSuccess) {
                RechargeResultModel2 model = (RechargeResultModel2) ModelFactory.create(RechargeResultModel2.class, null);
                model.setSuccess(Boolean.TRUE);
                SubscriptionDataModel dataModel = (SubscriptionDataModel) ModelFactory.create(SubscriptionDataModel.class, null);
                // String.valueOf turns a missing key into the text "null", not a null reference,
                // so the ids are never null.
                dataModel.setTradeOrderId(String.valueOf(minisPaymentFlowResult.resultParams.get("trade_order_id")));
                dataModel.setSubscriptionId(String.valueOf(minisPaymentFlowResult.resultParams.get("subscription_id")));
                model.setData(dataModel);

                if (subscriptionSession2 != null) {
                    // The session reports before the bridge call is completed.
                    subscriptionSession2.session.reportJsbSuccess();
                }
                BridgeCallbacks.complete(block, model);
            } else {
                ErrorInfo13 errorInfo13 = minisPaymentFlowResult.subErrorInfo;
                String subErrorMessage;
                // A non-empty sub-error message wins. Otherwise the main error message is used, so
                // a sub-error message of "" falls back to errorMessage.
                if (errorInfo13 == null || (subErrorMessage = errorInfo13.message) == null || subErrorMessage.length() == 0) {
                    subErrorMessage = minisPaymentFlowResult.errorInfo.errorMessage;
                }

                RechargeResultModel2 model = (RechargeResultModel2) ModelFactory.create(RechargeResultModel2.class, null);
                model.setSuccess(Boolean.FALSE);
                model.setErrorCode(minisPaymentFlowResult.errorInfo.errorCode);
                model.setErrorMsg(subErrorMessage);
                SubscriptionDataModel dataModel = (SubscriptionDataModel) ModelFactory.create(SubscriptionDataModel.class, null);
                dataModel.setTradeOrderId(String.valueOf(minisPaymentFlowResult.resultParams.get("trade_order_id")));
                dataModel.setSubscriptionId(String.valueOf(minisPaymentFlowResult.resultParams.get("subscription_id")));
                model.setData(dataModel);

                ErrorInfo13 subErrorInfo = minisPaymentFlowResult.subErrorInfo;
                // Left null when there is no sub-error info; the result JSON then writes 0 for it.
                model.setSubErrorCode(subErrorInfo != null ? subErrorInfo.subErrorCode : null);

                if (subscriptionSession2 != null) {
                    ErrorInfo minisPaymentErrorInfo2 = minisPaymentFlowResult.errorInfo;
                    int errorCode = minisPaymentErrorInfo2.errorCode;
                    FailureSource failureSource = minisPaymentErrorInfo2.failureSource;
                    ErrorInfo13 errorInfo132 = minisPaymentFlowResult.subErrorInfo;
                    // Passes the chosen sub-error message, not the raw main error message, with
                    // the code, failure source and sub-error info.
                    subscriptionSession2.session.reportJsbFail(errorCode, subErrorMessage, failureSource, errorInfo132);
                }
                BridgeCallbacks.complete(block, model);
            }

        }

        int logLevel = LogConfig.level;
        // Logged for every state, including the three that complete nothing.
        StringBuilderPool.release(StringBuilderPool.acquire().append("JSB Result - ")
                .append(minisPaymentFlowResult.state.name()).append(", ").append(toastHint));
    }

    @Override
    public final void onPaymentEventAsync(MinisPaymentFlowResult minisPaymentFlowResult) {
        // Uses a different constant from the synchronous path and touches neither the session nor
        // the completion block.
        if (StringParser.isNotEmpty(minisPaymentFlowResult.errorInfo.errorMessage)) {
            PaymentEventRunnable paymentEventRunnable = new PaymentEventRunnable(minisPaymentFlowResult, this.context, 73);
            ViewUtils.postRunnable(this.method.handler, paymentEventRunnable);
        }
    }
}
