/*
 * Immutable pairing of a string key with a PaymentMethodRequest, both stored as given.
 */
package app.ui;

public final class PaymentTypedValue {
    public final String key;
    public final PaymentMethodRequest request;

    public PaymentTypedValue(String key, PaymentMethodRequest request) {
        this.key = key;
        this.request = request;
    }
}
