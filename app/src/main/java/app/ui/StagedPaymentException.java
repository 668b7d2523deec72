/*
 * Payment exception tied to a payment stage; the cause passed to the base class is always null.
 */
package app.ui;

public abstract class StagedPaymentException extends PaymentException {
    public StagedPaymentException(String message, String messageDisplay) {
        super(message, null, messageDisplay);
    }

    public abstract PaymentStage getStage();
}
