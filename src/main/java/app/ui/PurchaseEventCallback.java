/*
 * Callback for payment panel events and loading-flag changes.
 */
package app.ui;

public interface PurchaseEventCallback {
    void onPanelEvent(PaymentEvent2 paymentEvent);

    void onLoadingChanged(boolean isLoading);
}
