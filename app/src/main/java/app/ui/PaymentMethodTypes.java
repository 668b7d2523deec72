/*
 * Two fixed lists of payment type names. The second list is the first one without ELEMENT, for
 * code that needs only the method types.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PaymentMethodTypes {
    public static final List<String> allPaymentTypes = CollectionsKt.listOf(new String[]{"ELEMENT", "PAYMENT_METHOD", "STORED_PAYMENT_METHOD"});
    public static final List<String> paymentMethodTypes = CollectionsKt.listOf(new String[]{"PAYMENT_METHOD", "STORED_PAYMENT_METHOD"});
}
