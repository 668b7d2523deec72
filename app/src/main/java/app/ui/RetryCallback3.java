/*
 * Single-method callback that SubscribePaymentErrorHandler calls for error code 4025009.
 */
package app.ui;

public interface RetryCallback3 {
    void onRetry();
}
