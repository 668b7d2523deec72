/*
 * Singleton event definition for a failed add-payment step, built from its name and the shared
 * empty parameter set.
 */
package app.ui;

public final class AddPaymentFailureEvent extends RequestConfig3<EventParams26> {
    public static final AddPaymentFailureEvent INSTANCE = new AddPaymentFailureEvent();

    public AddPaymentFailureEvent() {
        super("livesdk_iap_add_payment_failure", EventParamsDefaults.EMPTY);
    }
}
