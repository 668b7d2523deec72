/*
 * Stores a value's toString text in a map under a key, skipping null values and empty text.
 */
package app.ui;

import java.util.Map;

public final class StringMapUtils {
    public static final void putIfNotEmpty(Object value, String key, Map map) {
        if (value != null) {
            String text = value.toString();
            if (text != null && StringParser.isNotEmpty(text)) {
                map.put(key, text);
            }
        }
    }
}
