/*
 * Handles the outcome of a pay call that needed more information. Both paths first record a
 * need_more_info result step for the pay request, with 1 on success and 0 on error. On success, it
 * marks the shared status holder completed and hands the result to the handler. On error, unless
 * the cashier key is already finished, it notifies the optional callback's onCancel and reports a
 * server API error.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey;

public final class PayResultCallback implements PayCallback5 {
    public final PayFlowParams params;

    public PayResultCallback(PayFlowParams payFlowParams) {
        this.params = payFlowParams;
    }

    @Override
    public final void onSuccess(String pipoPayResult) {
        String payRequestId;
        PayFlowParams payFlowParams = params;
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow((payRequestId = payFlowParams.handler.cashierKey.payRequestId) == null ? "" : payRequestId));
        traceSession.recordResultStep("need_more_info", null, null, 1);

        PayStatusHolder statusHolder = params.statusHolder;
        // Set before handlePayInfo runs, so the handler receives a holder that is already marked
        // completed.
        statusHolder.completed = true;

        CashierPayHandler handler = params.handler;
        Context context = params.context;
        ActionTarget2 target = params.target;
        // The pay-and-bind optimisation setting is read at call time and passed through to the
        // handler.
        handler.handlePayInfo(context, pipoPayResult, statusHolder, target, PayFlowSettings.isPayAndBindFlowOptEnabled());
    }

    @Override
    public final void onPayError(String cashierKey, String payRequestId, String trackingId) {
        String requestId;
        PayFlowParams payFlowParams = params;
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow((requestId = payFlowParams.handler.cashierKey.payRequestId) == null ? "" : requestId));
        traceSession.recordResultStep("need_more_info", null, null, 0);

        // An already finished key gets no cancel and no second error report.
        if (CashierEventReporter.isFinished(params.handler.cashierKey)) {
            return;
        }

        PayListener listener = params.callback;
        if (listener != null) {
            listener.onCancel();
        }

        CashierPayHandler handler = params.handler;
        CashierKey cashierKey2 = handler.cashierKey;
        PayResultError errorCode = PayResultError.PAY_RESULT_SERVER_ERROR_API_ERROR;
        String str;
        // The reported message is the payRequestId argument when it is non-empty, and the error
        // code's default message otherwise; for example, a null or empty id gives the default.
        if (payRequestId != null && payRequestId.length() != 0) {
            str = payRequestId;
        } else {
            str = errorCode.getErrorMessage();
        }
        // The log text joins both arguments, for example "PayHelper.pay error: k1, r1" for the key
        // k1 and request r1.
        StringBuilder sb = StringUtils.newStringBuilder();
        sb.append("PayHelper.pay error: ");
        sb.append(cashierKey);
        sb.append(", ");
        sb.append(payRequestId);
        CashierEventReporter.notifyPayError(cashierKey2, errorCode.getErrorCode(), str, "need_more_info_pay_flow", StringUtils.build(sb), trackingId, 8);
    }
}
