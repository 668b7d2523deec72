/*
 * Callback told when an order is cancelled, with an IapError reason.
 */
package app.ui;

public interface OrderCancelCallback {
    void onOrderCancel(IapError reason);
}
