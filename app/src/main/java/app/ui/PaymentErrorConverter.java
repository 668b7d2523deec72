package app.ui;

public final class PaymentErrorConverter {
    /**
     * An existing PaymentError2 is returned as it is. ApiException4 keeps its code with detail 0,
     * and anything else gets -1 for both codes.
     */
    public static PaymentError2 toPaymentError(Throwable apiException4) {
        PaymentError2 d;
        if (apiException4 instanceof PaymentError2) {
            d = (PaymentError2) apiException4;
        } else if (apiException4 instanceof ApiException4) {
            d = new PaymentError2(Integer.valueOf(((ApiException4)apiException4).getErrorCode()), 0, ((ApiException4)apiException4).getMessage());
        } else {
            // A null argument fails both instanceof checks and throws NullPointerException here.
            d = new PaymentError2(-1, -1, apiException4.getMessage());
        }

        return d;
    }
}
