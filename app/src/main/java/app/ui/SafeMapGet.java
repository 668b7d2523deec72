/*
 * Looks up a map value and returns null for a null key, a null map, an absent key, or a key mapped
 * to null.
 */
package app.ui;

import java.util.Map;

public final class SafeMapGet {
    public static final <K, V> V getOrNull(K k, Map<K, ? extends V> map) {
        V v = null;
        if (k == null || map == null || !map.containsKey(k)) {
            return null;
        }
        if (map != null) {
            v = map.get(k);
        }
        return v;
    }
}
