/*
 * Receives MinisPaymentFlowResult objects through two separate methods, one for events and one for
 * results.
 */
package app.ui;

public interface PaymentEventListener2 {
    void onPaymentEvent(MinisPaymentFlowResult flowEvent);

    void onPaymentResult(MinisPaymentFlowResult flowResult);
}
