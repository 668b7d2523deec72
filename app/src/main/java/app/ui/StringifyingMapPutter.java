/*
 * BiConsumer that stores values in a String map as text: Integers through intValue, other Numbers
 * through doubleValue, Strings as they are, Booleans as "true" or "false".
 */
package app.ui;

import java.util.Map;
import java.util.function.BiConsumer;

public final class StringifyingMapPutter<T, U> implements BiConsumer {
    public final Map<String, String> map;

    public StringifyingMapPutter(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public final void accept(Object key, Object value) {
        // Integer is tested before Number, so 5 becomes "5" while Long 5 becomes "5.0". Values of
        // any other type, including null, are not stored.
        if (value instanceof Integer) {
            ((Map) map).put(key, String.valueOf(((Number) value).intValue()));
        } else if (value instanceof Number) {
            ((Map) map).put(key, String.valueOf(((Number) value).doubleValue()));
        } else if (value instanceof String) {
            ((Map) map).put(key, value);
        } else if (value instanceof Boolean) {
            ((Map) map).put(key, String.valueOf(((Boolean) value).booleanValue()));
        }
    }
}
