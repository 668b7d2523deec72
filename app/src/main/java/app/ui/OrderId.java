/*
 * Immutable wrapper around a single order id string, set at construction.
 */
package app.ui;

public final class OrderId {
    public final String orderId;

    public OrderId(String orderId) {
        this.orderId = orderId;
    }
}
