/*
 * Static insertion-ordered map from string keys to ints, read through a lookup that returns 0 for
 * a null key, an empty key or a missing entry.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IntValueByKeyRegistry {
    public static final Map<String, Integer> registry = new LinkedHashMap<>();

    public static int getIntValue(String key) {
        if (key != null) {
            if (key.length() != 0) {
                Map<String, Integer> map = registry;
                Integer num = map.get(key);
                return num != null ? num.intValue() : 0;
            }
        }
        return 0;
    }
}
