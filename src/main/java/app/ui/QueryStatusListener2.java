/*
 * Receives order-status query results for a PayQueryStatusFlow. Each of the three outcomes records
 * a processing result step, with 1 for success and 0 for cancel and fail. It then stops if the
 * cashier key is already finished. Otherwise it calls onCancel on the flow's optional listener and
 * reports success, a pending completion or a network error to CashierEventReporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey;

public final class QueryStatusListener2 implements QueryStatusListener {
    public final PayQueryStatusFlow this$0;

    public QueryStatusListener2(PayQueryStatusFlow payQueryStatusFlow) {
        this.this$0 = payQueryStatusFlow;
    }

    @Override
    public final void onSuccess() {
        String payRequestId;
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow((payRequestId = this.this$0.params.cashierKey.payRequestId) == null ? "" : payRequestId));
        traceSession.recordResultStep("processing", null, null, 1);

        // The finished check comes after the trace step, so every result is traced even when
        // nothing else is reported.
        if (CashierEventReporter.isFinished(this.this$0.params.cashierKey)) {
            return;
        }

        PayListener listener = this.this$0.listener;
        if (listener != null) {
            // The listener receives onCancel on every unfinished outcome, success included.
            listener.onCancel();
        }

        CashierKey cashierKey = this.this$0.params.cashierKey;
        CashierEventReporter.notifyPaySuccess(cashierKey);
    }

    @Override
    public final void onCancel() {
        String payRequestId;
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow((payRequestId = this.this$0.params.cashierKey.payRequestId) == null ? "" : payRequestId));
        traceSession.recordResultStep("processing", null, null, 0);

        if (CashierEventReporter.isFinished(this.this$0.params.cashierKey)) {
            return;
        }

        PayListener listener = this.this$0.listener;
        if (listener != null) {
            listener.onCancel();
        }

        CashierKey cashierKey = this.this$0.params.cashierKey;
        // A cancelled query is reported as a completion with zero and the status pending, not as
        // an error.
        CashierEventReporter.notifyPayComplete(cashierKey, 0L, "processing_pay_flow", "pending");
    }

    @Override
    public final void onFail(String cashierKey, String payRequestId) {
        String payRequestId2;
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow((payRequestId2 = this.this$0.params.cashierKey.payRequestId) == null ? "" : payRequestId2));
        traceSession.recordResultStep("processing", null, null, 0);

        if (CashierEventReporter.isFinished(this.this$0.params.cashierKey)) {
            return;
        }

        PayListener listener = this.this$0.listener;
        if (listener != null) {
            listener.onCancel();
        }

        CashierKey cashierKey2 = this.this$0.params.cashierKey;
        PayResultError error = PayResultError.PAY_RESULT_NETWORK_ERROR;
        StringBuilder sb = StringUtils.newStringBuilder();
        sb.append("query order status fail: ");
        sb.append(cashierKey);
        // The payRequestId argument is passed through as given, and the log text names only the
        // cashierKey argument, for example "query order status fail: k1".
        CashierEventReporter.notifyPayError(cashierKey2, error.getErrorCode(), error.getErrorMessage(), "processing_pay_flow", StringUtils.build(sb), payRequestId, 8);
    }
}
