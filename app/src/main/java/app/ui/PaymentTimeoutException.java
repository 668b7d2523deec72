/*
 * Checked exception for a payment timeout, with either a fixed default message or a
 * caller-supplied one.
 */
package app.ui;

public final class PaymentTimeoutException extends Exception {
    public PaymentTimeoutException() {
        // Delegates to the message constructor so both paths build the exception the same way.
        this("Payment timeout error");
    }

    public PaymentTimeoutException(String message) {
        super(message);
    }
}
