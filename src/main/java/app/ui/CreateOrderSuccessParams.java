/*
 * Single key under which the order creation duration is reported.
 */
package app.ui;

public final class CreateOrderSuccessParams implements EventParams26 {
    public final String timeConsuming = "time_consuming";
}
