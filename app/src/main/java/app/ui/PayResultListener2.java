/*
 * Callback that receives either a failure cause or the order id on success.
 */
package app.ui;

public interface PayResultListener2 {
    void onError(Throwable err);

    void onSuccess(String orderId);
}
