/*
 * Handles the outcome of a recharge order-status query and either finishes the payment or
 * schedules another query. A success status reports step timings through the controller's tracker
 * and then passes the order id to the controller's pay-success handler. Any other status, or a
 * failed query, posts a new query task to the main looper after the payment config's query
 * interval. The new task carries the same controller, order id and start time, so queries repeat
 * until a success status arrives, and this class sets no limit on how many times that happens.
 */
package Y;

import app.ui.Consumer2;
import app.ui.MinisRechargeController;
import app.ui.PaymentConfigHolder3;
import app.ui.PaymentFlowTracker;
import app.ui.TraceSection;
import app.ui.ViewUtils5;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.minis.model.payment.MinisQueryOrderResponse;
import com.ss.android.ugc.aweme.minis.model.payment.TradeOrderStatus;

public class MinisRechargeQueryOrderCallback implements Consumer2 {
    public String orderId;
    /**
     * Passed unchanged into each follow-up query task, so every retry keeps the time of the first
     * query.
     */
    public long startTime;
    /**
     * Held as Object but cast to MinisRechargeController by both handlers, so any other type fails
     * with ClassCastException on first use.
     */
    public Object task;
    // Selects which callback body accept runs
    public final int variant;

    public MinisRechargeQueryOrderCallback(MinisRechargeController task, String orderId, long startTime, int variant) {
        this.variant = variant;
        this.task = task;
        this.orderId = orderId;
        this.startTime = startTime;
    }

    // On a successful order status the result is reported, otherwise the query is posted again after the configured interval
    public static final void onQueryOrderResponse(MinisRechargeQueryOrderCallback task, Object it) {
        TraceSection.begin("MinisRechargeBeanTask@c3fd.queryOrder$1");
        // The cast expects a MinisQueryOrderResponse; anything else throws before the trace
        // section is closed at the end of the method.
        MinisQueryOrderResponse response = (MinisQueryOrderResponse) it;
        // Only the success status completes the flow; every other status goes to the retry branch.
        if (response.tradeOrderInfo.tradeOrderStatus == TradeOrderStatus.MINIS_TRADE_ORDER_STATUS_SUCCESS) {
            PaymentFlowTracker paymentFlowTracker = ((MinisRechargeController) task.task).tracker;
            // The report includes the time since the "recharge_query_order_start" step, the
            // controller's queryOrderCount, and the time since the "get_iap_product_start" step.
            PaymentFlowTracker.reportEvent(paymentFlowTracker, "recharge_query_order_success", 0, null, paymentFlowTracker.getStepElapsedMs("recharge_query_order_start"), ((MinisRechargeController) task.task).queryOrderCount, ((MinisRechargeController) task.task).tracker.getStepElapsedMs("get_iap_product_start"), 0L, null, null, 0, null, null, false, null, null, null, 65478);
            ((MinisRechargeController) task.task).onPaySuccess(task.orderId);
        } else {
            MinisRechargeController minisRechargeController = (MinisRechargeController) task.task;
            // Builds a fresh MinisRechargeQueryOrderTask (variant 3) with the same order id and
            // start time, and posts it on the main looper after queryInterval.
            ViewUtils5.postDelayed(PaymentConfigHolder3.getPaymentConfig().queryInterval, new BPEAHandler(Looper.getMainLooper()), new MinisRechargeQueryOrderTask(minisRechargeController, task.orderId, task.startTime, 3));
        }
        TraceSection.end("MinisRechargeBeanTask@c3fd.queryOrder$1");
    }

    // A failed query is retried after the configured interval
    public static final void onQueryOrderError(MinisRechargeQueryOrderCallback task, Object it) {
        TraceSection.begin("MinisRechargeBeanTask@c3fd.queryOrder$2");
        MinisRechargeController minisRechargeController = (MinisRechargeController) task.task;
        // The error value is never read; the retry is the same one the non-success branch
        // schedules.
        ViewUtils5.postDelayed(PaymentConfigHolder3.getPaymentConfig().queryInterval, new BPEAHandler(Looper.getMainLooper()), new MinisRechargeQueryOrderTask(minisRechargeController, task.orderId, task.startTime, 3));
        TraceSection.end("MinisRechargeBeanTask@c3fd.queryOrder$2");
    }

    @Override
    public final void accept(Object obj) {
        // Variant 0 handles responses and 1 handles errors; any other value returns without doing
        // anything.
        switch (this.variant) {
            case 0:
                onQueryOrderResponse(this, obj);
                return;
            case 1:
                onQueryOrderError(this, obj);
                return;
            default:
                return;
        }
    }
}
