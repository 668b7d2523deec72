/*
 * Parameter set naming two keys, time_consuming and order_state, as constant string fields.
 */
package app.ui;

public final class CheckOrderReceiptSuccessParams implements EventParams26 {
    public final String timeConsumingKey = "time_consuming";
    public final String orderStateKey = "order_state";

    public CheckOrderReceiptSuccessParams() {
    }
}
