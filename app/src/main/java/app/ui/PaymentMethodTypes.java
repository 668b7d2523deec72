package app.ui;

import java.util.List;

public final class PaymentMethodTypes {
    public static final List<String> allPaymentTypes = ListUtils16.listOf(new String[]{"ELEMENT", "PAYMENT_METHOD", "STORED_PAYMENT_METHOD"});
    /**
     * The same as allPaymentTypes without "ELEMENT".
     */
    public static final List<String> paymentMethodTypes = ListUtils16.listOf(new String[]{"PAYMENT_METHOD", "STORED_PAYMENT_METHOD"});
}
