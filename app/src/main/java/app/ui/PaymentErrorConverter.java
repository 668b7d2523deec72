/*
 * Maps any Throwable to a PaymentError2: an existing PaymentError2 comes back as the same object,
 * an ApiException4 keeps its error code with detail code 0, and anything else gets codes -1 and
 * -1.
 */
package app.ui;

public final class PaymentErrorConverter {
    public static PaymentError2 toPaymentError(Throwable throwable) {
        PaymentError2 paymentError;
        if (throwable instanceof PaymentError2) {
            paymentError = (PaymentError2) throwable;
        } else if (throwable instanceof ApiException4) {
            paymentError = new PaymentError2(Integer.valueOf(((ApiException4)throwable).getErrorCode()), 0, ((ApiException4)throwable).getMessage());
        } else {
            paymentError = new PaymentError2(-1, -1, throwable.getMessage());
        }

        return paymentError;
    }
}
