/*
 * Handles the server reply to a request that changes an existing subscription, and either moves
 * the purchase forward or reports the failure. onResult first reads the sandbox flag, IAP payload,
 * subscription id and web payload out of the nested response. A missing level turns each into
 * false or an empty string, except the payload, which stays null until it is handed on. On success
 * it records the ids on the flow's shared trace, logs the step, and then either marks a sandbox
 * order subscribed or starts the payment. On failure it logs the step, notifies the flow, clears
 * the loading UI and shows an error text, which may give the date a blocked change can be retried.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionChangeResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the values captured when the change request was sent, so the later onResult call can
 * continue the same SubscriptionPaymentFlow and write to its trace.
 */
public final class ChangeSubscriptionOrderCallback implements SubscriptionChangeCallback {
    public final PaymentFlow flow;
    public final SubscriptionPaymentFlow subscriptionFlow;
    /**
     * Known before the reply arrives and never read from the response; it is written to the trace
     * and passed to onSubscribed or startPayment.
     */
    public final String tradeOrderId;
    public final Activity activity;
    /**
     * Passed unchanged to startPayment and ignored on the sandbox path.
     */
    public final boolean autoRenew;
    /**
     * Read only on failure, for its iapError message, and may be null.
     */
    public final PgcProductsEvent paymentProduct;

    public ChangeSubscriptionOrderCallback(PaymentFlow flow,
                                           SubscriptionPaymentFlow subscriptionFlow,
                                           String tradeOrderId,
                                           Activity activity,
                                           boolean autoRenew,
                                           PgcProductsEvent paymentProduct) {
        this.flow = flow;
        this.subscriptionFlow = subscriptionFlow;
        this.tradeOrderId = tradeOrderId;
        this.activity = activity;
        this.autoRenew = autoRenew;
        this.paymentProduct = paymentProduct;
    }

    /**
     * Called with the outcome of the request; success alone picks the branch, and resp and t may
     * each be null, so every level is checked before use.
     */
    @Override
    public final void onResult(final boolean success, final MinisPaymentNetworkResponse<TiktokMinisSubscriptionChangeResponse> resp, Throwable t) {
        int logLevel = LogConfig.level;
        // The log message is built but not emitted.
        StringBuilderPool.buildString(StringBuilderPool.obtain().append("createSubscriptionOrder, flow:").append(flow).append(", isSuccess:").append(success).append(", resp:").append(resp));

        final boolean sandbox;
        // isSandbox is a boxed Boolean, so a missing value counts as false instead of unboxing
        // null.
        if (resp != null && resp.data != null && resp.data.data != null && resp.data.data.isSandbox != null) {
            sandbox = resp.data.data.isSandbox;
        } else {
            sandbox = false;
        }

        // Unlike the other fields, the payload keeps null here and becomes an empty string only
        // where startPayment is called.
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

        if (success) {
            // The ids are stored on the trace before the success step is logged, so that step and
            // later ones carry them.
            subscriptionFlow.trace.subscriptionTradeOrderId = tradeOrderId;
            subscriptionFlow.trace.subscriptionId = subscriptionId;
            // Elapsed time is measured from the create_order_start step recorded earlier on the
            // same trace.
            FlowTrace.logStep(subscriptionFlow.trace, "create_order_success", 0, null, subscriptionFlow.trace.getStepElapsedMs("create_order_start"), 0, 0L, null, null, null, null, false, null, null, null, 16372);
            // A sandbox order skips the payment screen and is marked subscribed at once with the
            // known ids.
            if (sandbox) {
                subscriptionFlow.onSubscribed(tradeOrderId, subscriptionId);
            } else {
                subscriptionFlow.startPayment(activity, tradeOrderId, iapPayloadStr == null ? "" : iapPayloadStr, subscriptionId, autoRenew, webPayLoad);
            }
            return;
        }

        {
            // The defaults assume a network failure; a failure with no Throwable is treated as a
            // server error instead.
            PaymentErrorDetail errorInfo = PaymentErrorCodes.NETWORK_ERROR_CREATE_ORDER;
            FailureSource failureSource = FailureSource.NETWORK;
            if (t == null) {
                errorInfo = PaymentErrorCodes.SERVER_DEFAULT_ERROR;
                failureSource = FailureSource.SERVER;
                // Takes the server status code when present, else the API_CALL_FAILED code; a
                // reply with statusCode 5 and statusMsg busy gives code 5 and message "[Server]
                // busy".
                errorInfo.code = (resp != null && resp.data != null && resp.data.statusCode != null) ? resp.data.statusCode : PaymentErrorCodes.API_CALL_FAILED.code;
                String serverMessage = null;
                if (resp != null && resp.data != null && resp.data.statusMsg != null) {
                    serverMessage = StringBuilderPool.buildString(StringBuilderPool.obtain().append("[Server] ").append(resp.data.statusMsg));
                }
                // With no server message, API_CALL_FAILED's message is used, and an empty string
                // if that is null as well.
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
            // The Throwable's message is logged only for network failures; server failures log an
            // empty string.
            String message2 = t == null ? "" : t.getMessage();
            if (message2 == null) {
                message2 = "";
            }
            FlowTrace.logStep(trace, "create_order_fail", code, message, stepElapsedMs, 0, 0L, null, null, name, message2, false, num, str, errorInfo, 1264);
            this.subscriptionFlow.syncClickResult(new MinisPaymentFlowResult(PaymentEventType.CLIENT_CREATE_ORDER_FAIL, new MinisPaymentErrorInfo(errorInfo.code, String.valueOf(paymentProduct == null || paymentProduct.iapError == null ? null : paymentProduct.iapError.message), subscriptionFlow.getFallbackText(), FailureSource.IAP), errorInfo, 4));
            // The loading dialog and the fragment's loading state are both cleared before any
            // error text is shown.
            DialogHelper.dismiss(this.subscriptionFlow.loadingDialog);
            if (this.subscriptionFlow.subscriptionFragment != null) {
                this.subscriptionFlow.subscriptionFragment.hideLoading();
            }
            // The text starts as the flow's fallback, is replaced by a non-empty starlingMsg, and
            // then by the retry-date message when that case applies.
            String msg = subscriptionFlow.getFallbackText();
            String starlingMsg = null;
            if (resp != null && resp.data != null) {
                starlingMsg = resp.data.starlingMsg;
            }
            if (StringUtils.isNotEmpty(starlingMsg)) {
                msg = starlingMsg;
            }
            if (resp != null && resp.data != null && resp.data.data != null) {
                Long changeOrderStatus = resp.data.data.changeOrderStatus;
                long blockValue = RetryStatus.BLOCK.getValue();
                // Only a BLOCK change status with a non-null, non-zero nextRetryAtMs builds the
                // retry message; otherwise the earlier text stays.
                if (changeOrderStatus != null && changeOrderStatus == blockValue && resp.data.data.nextRetryAtMs != null && resp.data.data.nextRetryAtMs != 0L) {
                    // nextRetryAtMs is taken as epoch milliseconds and formatted as short month,
                    // two-digit day and four-digit year in the device's default locale.
                    String retryDate = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(resp.data.data.nextRetryAtMs.longValue()));
                    if (StringUtils.isNotEmpty(retryDate)) {
                        // The formatted date fills the placeholder of the ah3 string resource.
                        msg = activity.getString(R.string.ah3, retryDate);
                    }
                }
            }
            // Without a fragment no text is shown, though the flow has already been notified of
            // the failure.
            if (this.subscriptionFlow.subscriptionFragment != null) {
                this.subscriptionFlow.subscriptionFragment.showErrorMessage(msg);
            }
        }
    }
}
