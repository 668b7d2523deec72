/*
 * HashMap-backed ObjectContext keyed by Prop2, so entries are matched by property name; the
 * unchecked casts hold only if each name is always used with one value type.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class HashPropStore implements ObjectContext {
    public final Map<Prop2, Object> values = new HashMap<>(3);

    @SuppressWarnings("unchecked")
    public <T> T get(Prop2<T> prop) {
        return (T) values.get(prop);
    }

    public <T> void set(Prop2<T> prop, T value) {
        // Storing null removes the key, so get returns null and getOrDefault returns the default
        // rather than a stored null.
        if (value == null) {
            values.remove(prop);
        } else {
            values.put(prop, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(Prop2<T> prop, T defaultValue) {
        Object value = values.get(prop);
        return value != null ? (T) value : defaultValue;
    }
}
