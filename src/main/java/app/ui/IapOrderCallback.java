/*
 * Callback receiving the IapOrderResponse once an order finishes.
 */
package app.ui;

public interface IapOrderCallback {
    void onIapOrderFinished(IapOrderResponse response);
}
