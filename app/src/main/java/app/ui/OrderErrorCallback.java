/*
 * Callback that receives the IapError when an order fails.
 */
package app.ui;

public interface OrderErrorCallback {
    void onOrderError(IapError error);
}
