/*
 * Callback for a payment action that ends in completion, failure or cancellation.
 */
package app.ui;

public interface PaymentActionCallback {
    void onComplete(String value1, String value2, String value3);

    void onFail();

    void onCancel();
}
