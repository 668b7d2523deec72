/*
 * Shared singleton event definition that passes its event name and the shared empty parameter set
 * to RequestConfig3.
 */
package app.ui;

public final class AddPaymentEvent extends RequestConfig3<EventParams26> {
    public static final AddPaymentEvent INSTANCE = new AddPaymentEvent();

    public AddPaymentEvent() {
        super("livesdk_iap_add_payment", EventParamsDefaults.EMPTY);
    }
}
