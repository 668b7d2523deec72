/*
 * Callback receiving the ProductInfo of a completed order.
 */
package app.ui;

public interface OrderCompleteCallback {
    void onOrderComplete(ProductInfo productInfo);
}
