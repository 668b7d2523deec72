/*
 * Callback receiving the ProductInfo result of a successful order.
 */
package app.ui;

public interface OrderSuccessCallback {
    void onOrderSuccess(ProductInfo result);
}
