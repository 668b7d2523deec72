/*
 * Observer for purchase-flow milestones. In the shown code, PurchaseManager calls onStart, and
 * PurchaseResultHandler calls onPurchaseFinished, onPurchaseSucceeded and onReportEvent on every
 * observer of a PurchaseReporter. They are called only when that reporter has a non-null payment
 * context.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PurchaseDispatchListener {
    void onCancel(PaymentContext2 paymentContext);

    void onPurchaseError(PaymentContext2 paymentContext, String elapsedTime, String error);

    void onOrderCreated(Long orderId, String errorCode, String model);

    void onPanelClose(PaymentContext2 paymentContext);

    void onPurchaseStart(PaymentContext2 paymentContext, String orderId, String currency);

    void onAwemeChanged(Aweme aweme);

    void onReportEvent(PaymentContext2 paymentContext, String code, String model);

    void onPanelOpen(PaymentContext2 paymentContext);

    void onStart(PaymentContext2 paymentContext);

    void onOrderCancelled(Long orderId);

    void onOrderPaid(Long orderId);

    void onRefresh(PaymentContext2 paymentContext);

    void onPurchaseFinished(PaymentContext2 paymentContext);

    void onPurchaseSucceeded(PaymentContext2 paymentContext);
}
