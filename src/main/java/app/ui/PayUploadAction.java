/*
 * Runs after verification completes and retries the pay step by uploading pay info. It gives the
 * flow's PayListener to the PayMethodTask as its fallback and logs an upload_pay_info trace step.
 * It then works out the commute type of the chosen payment method and launches
 * UploadPayInfoCoroutine on the IO dispatcher with the built request.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethodSource;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CommuteType;
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.UploadPayInfoRequest;

import X._01yX;

public final class PayUploadAction implements VerifyContextCallback {
    public final PayUploadFlow flow;

    public PayUploadAction(PayUploadFlow payUploadFlow) {
        this.flow = payUploadFlow;
    }

    @Override
    public final void onComplete(VerifyResult verifyResult) {
        CashierLogger.forTag("Cashier").log(4, "verify pay flow, pay again");
        PayUploadFlow uploadFlow = this.flow;
        PayMethodTask payMethodTask = uploadFlow.uploadState;
        // Assigned before the coroutine is launched, and that coroutine receives this same task.
        payMethodTask.fallbackTask = uploadFlow.callback;
        String payRequestId = payMethodTask.paymentHandler.cashierKey.payRequestId;
        String str = payRequestId != null ? payRequestId : "";
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow(str));
        traceSession.reportStep("upload_pay_info", null);

        String requestId = payMethodTask.requestId;
        CashierPayHandler cashierPayHandler = payMethodTask.paymentHandler;
        String bizId = cashierPayHandler.bizId;
        String trackingId = cashierPayHandler.trackingId;
        // Stays null when the task has no action target, so the request then carries no commute
        // type.
        Integer valueOf = null;

        ActionTarget2 actionTarget = payMethodTask.target;
        if (actionTarget != null) {
            int value = CommuteType.NONE.getValue();
            PIPOPaymentMethodSource paymentMethodSource = actionTarget.paymentSource;
            String str2 = actionTarget.methodId;
            // The method id falls back to fallbackMethodId, and then to an empty string when that
            // is null too.
            if (str2 == null) {
                String str3 = actionTarget.fallbackMethodId;
                str2 = str3 != null ? str3 : "";
            }
            PIPOPaymentMethod pIPOPaymentMethod = paymentMethodSource.findMethod(str2);
            // If the source has no method with that id, CommuteType.NONE's value is used;
            // otherwise the matched method's commute type is used.
            valueOf = Integer.valueOf(pIPOPaymentMethod != null ? pIPOPaymentMethod.getCommuteType().getValue() : value);
        }
        Integer num = valueOf;

        String scene = CashierStrings.buildMessage("order_submit", "payment");

        UploadPayInfoRequest uploadPayInfoRequest = new UploadPayInfoRequest(requestId, null, null, bizId, trackingId, num, null, scene, 70, null);

        SafeGetResponseTime.launch$default(_01yX.LL, RemoteCallUtilsKt.ioDispatcher, null, new UploadPayInfoCoroutine(payMethodTask, uploadPayInfoRequest, null), 2);
    }
}
