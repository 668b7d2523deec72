/*
 * Parameter set naming the time_consuming and purchase_state keys.
 */
package app.ui;

public final class PayTransactionSuccessParams implements EventParams26 {
    public final String timeConsumingKey = "time_consuming";
    public final String purchaseStateKey = "purchase_state";

    public PayTransactionSuccessParams() {
    }
}
