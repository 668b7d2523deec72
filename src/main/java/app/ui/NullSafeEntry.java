/*
 * Entry view that hides the NullSentinel.NULL placeholder: getKey and getValue turn it back into
 * null, and setValue stores it in place of null.
 */
package app.ui;

import java.util.Map;

public final class NullSafeEntry implements Map.Entry<Object, Object> {
    public final Map.Entry delegate;

    @Override
    public final Object getKey() {
        Object key = this.delegate.getKey();
        return key == NullSentinel.NULL ? null : key;
    }

    @Override
    public final Object getValue() {
        Object value = this.delegate.getValue();
        return value == NullSentinel.NULL ? null : value;
    }

    @Override
    public final Object setValue(Object obj) {
        // Passes back the delegate's old value as is, so a stored sentinel is not converted here.
        return this.delegate.setValue(obj == null ? NullSentinel.NULL : obj);
    }

    public NullSafeEntry(Map.Entry entry) {
        this.delegate = entry;
    }
}
