/*
 * Starts an order-status query for a cashier payment. It first logs a processing step in the trace
 * session keyed by the pay request id. It then runs a QueryStatusManager whose outcomes go to
 * QueryStatusListener2, which reads this object's handler and listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.pay.utils.QueryStatusManager;

public final class PayQueryStatusFlow extends PayFlowBase {
    public final CashierPayHandler params;
    /**
     * Optional listener; QueryStatusListener2 calls its onCancel on every unfinished outcome.
     */
    public final PayListener listener;

    public PayQueryStatusFlow(CashierPayHandler cashierPayHandler, PayListener payListener) {
        this.params = cashierPayHandler;
        this.listener = payListener;
    }

    public final void startQuery() {
        String payRequestId;
        // A null payRequestId is keyed as an empty string, so a trace session is still obtained.
        TraceSession traceSession = TraceSessionRegistry.INSTANCE.sessionFor(new PayRequestFlow((payRequestId = this.params.cashierKey.payRequestId) == null ? "" : payRequestId));
        traceSession.reportStep("processing", null);

        QueryStatusListener2 listener = new QueryStatusListener2(this);
        // The manager is told to query the order for this payment's request id.
        QueryStatusManager queryManager = new QueryStatusManager(QueryType.QUERY_ORDER, listener, this.params.cashierKey.payRequestId);

        CashierPayHandler cashierPayHandler = this.params;
        QueryStatusManager.startQueryWithDefaults(queryManager, cashierPayHandler.context, cashierPayHandler.payConfig, cashierPayHandler.trackingId, cashierPayHandler.bizId, cashierPayHandler.paymentReference, null, 96);
    }
}
