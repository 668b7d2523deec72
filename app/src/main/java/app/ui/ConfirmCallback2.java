/*
 * Single-method callback that PaymentErrorHandler calls for error code 4025009.
 */
package app.ui;

public interface ConfirmCallback2 {
    void onConfirm();
}
