/*
 * Immutable pairing of a string key with a list, stored by reference without copying.
 */
package app.ui;

import java.util.List;

public final class PaymentStringList {
    public final String key;
    public final List<String> values;

    public PaymentStringList(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }
}
