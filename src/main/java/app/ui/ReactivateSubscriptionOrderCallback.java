/*
 * Handles the server reply to a request that reactivates a subscription. onResult reads the
 * sandbox flag, IAP payload, subscription id, pay type and web payload from the nested response,
 * defaulting each to false or an empty string when missing. It records on the shared trace whether
 * the pay type is WEB before it looks at success. On success it stores the ids and logs the step,
 * then marks sandbox or web orders subscribed directly, and starts the payment without auto-renew
 * for the rest. On failure it logs a network or server error, notifies the flow, clears the
 * loading UI and shows the server's localized text or the fallback.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionReactivateResponse;

/**
 * Holds the request-time values; unlike the change and create callbacks it takes no auto-renew
 * flag.
 */
public final class ReactivateSubscriptionOrderCallback implements SubscriptionReactivateCallback {
    public final PaymentFlow flow;
    public final SubscriptionPaymentFlow subscriptionFlow;
    public final String tradeOrderId;
    public final Activity activity;
    public final PgcProductsEvent paymentProduct;

    public ReactivateSubscriptionOrderCallback(PaymentFlow flow,
                                               SubscriptionPaymentFlow subscriptionFlow,
                                               String tradeOrderId,
                                               Activity activity,
                                               PgcProductsEvent paymentProduct) {
        this.flow = flow;
        this.subscriptionFlow = subscriptionFlow;
        this.tradeOrderId = tradeOrderId;
        this.activity = activity;
        this.paymentProduct = paymentProduct;
    }

    @Override
    public final void onResult(final boolean success, final MinisPaymentNetworkResponse<TiktokMinisSubscriptionReactivateResponse> resp, Throwable t) {
        int logLevel = LogConfig.level;
        // The log message is built but not emitted.
        StringBuilderPool.buildString(StringBuilderPool.obtain().append("createSubscriptionOrder, flow:").append(flow).append(", isSuccess:").append(success).append(", resp:").append(resp));

        final boolean sandbox;
        // A null isSandbox is read as false rather than unboxed.
        if (resp != null && resp.data != null && resp.data.data != null && resp.data.data.isSandbox != null) {
            sandbox = resp.data.data.isSandbox;
        } else {
            sandbox = false;
        }

        // Kept null when absent; startPayment gets an empty string in that case.
        String tmpIapPayload = null;
        if (resp != null && resp.data != null && resp.data.data != null) {
            tmpIapPayload = resp.data.data.iapPayload;
        }
        final String iapPayloadStr = tmpIapPayload;

        final String subscriptionId;
        if (resp != null && resp.data != null && resp.data.data != null && resp.data.data.subscriptionId != null) {
            subscriptionId = resp.data.data.subscriptionId;
        } else {
            subscriptionId = "";
        }

        final String payType;
        // Pay type defaults to an empty string, which never matches WEB.
        if (resp == null || resp.data == null || resp.data.data == null || resp.data.data.payType == null) {
            payType = "";
        } else {
            payType = resp.data.data.payType;
        }

        final String webPayLoad;
        if (resp != null && resp.data != null && resp.data.data != null) {
            if (resp.data.data != null) {
            }
        }
        if (resp == null || resp.data == null || resp.data.data == null || resp.data.data.webPayLoad == null) {
            webPayLoad = "";
        } else {
            webPayLoad = resp.data.data.webPayLoad;
        }

        // Set on every reply, failed ones included, so the trace flags external pay whenever the
        // server's pay type is WEB, compared ignoring case.
        subscriptionFlow.trace.isExternalPay = "WEB".equalsIgnoreCase(payType);

        if (success) {
            // The ids reach the trace before the success step is logged.
            subscriptionFlow.trace.subscriptionTradeOrderId = tradeOrderId;
            subscriptionFlow.trace.subscriptionId = subscriptionId;
            FlowTrace.logStep(subscriptionFlow.trace, "create_order_success", 0, null, subscriptionFlow.trace.getStepElapsedMs("create_order_start"), 0, 0L, null, null, null, null, false, null, null, null, 16372);
            // Sandbox orders and orders the server marks as WEB payment are both completed here,
            // so no IAP payment is started; for example payType web with isSandbox false still
            // goes to onSubscribed.
            if (sandbox || "WEB".equalsIgnoreCase(payType)) {
                subscriptionFlow.onSubscribed(tradeOrderId, subscriptionId);
            } else {
                // Auto-renew is always passed as false for reactivation.
                subscriptionFlow.startPayment(activity, tradeOrderId, iapPayloadStr == null ? "" : iapPayloadStr, subscriptionId, false, webPayLoad);
            }
            return;
        }

        {
            // Treated as a network error unless no Throwable was given, in which case the server's
            // status code and message are used.
            PaymentErrorDetail errorInfo = PaymentErrorCodes.NETWORK_ERROR_CREATE_ORDER;
            FailureSource failureSource = FailureSource.NETWORK;
            if (t == null) {
                errorInfo = PaymentErrorCodes.SERVER_DEFAULT_ERROR;
                failureSource = FailureSource.SERVER;
                // Falls back to the API_CALL_FAILED code when the reply carries no statusCode.
                errorInfo.code = (resp != null && resp.data != null && resp.data.statusCode != null) ? resp.data.statusCode : PaymentErrorCodes.API_CALL_FAILED.code;
                String serverMessage = null;
                if (resp != null && resp.data != null && resp.data.statusMsg != null) {
                    serverMessage = StringBuilderPool.buildString(StringBuilderPool.obtain().append("[Server] ").append(resp.data.statusMsg));
                }
                // Without a server message, API_CALL_FAILED's message or an empty string is used.
                if (serverMessage == null) {
                    serverMessage = PaymentErrorCodes.API_CALL_FAILED.message;
                    if (serverMessage == null) {
                        serverMessage = "";
                    }
                }
                errorInfo.message = serverMessage;
            }
            FlowTrace trace = subscriptionFlow.trace;
            int code = errorInfo.code;
            String message = errorInfo.message == null ? "" : errorInfo.message;
            Integer num = errorInfo.subCode;
            String str = errorInfo.detail;
            long stepElapsedMs = trace.getStepElapsedMs("create_order_start");
            String name = failureSource.name();
            // Only a network failure with a non-null message logs that message; everything else
            // logs an empty string.
            String message2 = t == null ? "" : t.getMessage();
            if (message2 == null) {
                message2 = "";
            }
            FlowTrace.logStep(trace, "create_order_fail", code, message, stepElapsedMs, 0, 0L, null, null, name, message2, false, num, str, errorInfo, 1264);
            // Reports the failed order to the flow with the product's IAP error message and the
            // fallback text.
            this.subscriptionFlow.syncClickResult(new MinisPaymentFlowResult(PaymentEventType.CLIENT_CREATE_ORDER_FAIL, new MinisPaymentErrorInfo(errorInfo.code, String.valueOf(paymentProduct == null || paymentProduct.iapError == null ? null : paymentProduct.iapError.message), subscriptionFlow.getFallbackText(), FailureSource.IAP), errorInfo, 4));
            // Loading is cleared before the error text is chosen and shown.
            DialogHelper.dismiss(this.subscriptionFlow.loadingDialog);
            if (this.subscriptionFlow.subscriptionFragment != null) {
                this.subscriptionFlow.subscriptionFragment.hideLoading();
            }
            // A non-empty starlingMsg from the reply replaces the fallback text.
            String msg = subscriptionFlow.getFallbackText();
            String starlingMsg = null;
            if (resp != null && resp.data != null) {
                starlingMsg = resp.data.starlingMsg;
            }
            if (StringUtils.isNotEmpty(starlingMsg)) {
                msg = starlingMsg;
            }
            // Nothing is shown if the fragment is gone, although the failure has already been
            // logged and reported.
            if (this.subscriptionFlow.subscriptionFragment != null) {
                this.subscriptionFlow.subscriptionFragment.showErrorMessage(msg);
            }
        }
    }
}
