package app.ui;

import java.util.Map;

/** Map helpers under the names that the files call. */
public final class MapUtils6 {
    private MapUtils6() {
    }

    /** Puts value under key, unless the map or the value is null. */
    public static <K, V> void putSafely(Map<K, V> map, K key, V value) {
        if (map != null && value != null) {
            map.put(key, value);
        }
    }

    /** putSafely with the map last. */
    public static <K, V> void put(K key, V value, Map<K, V> map) {
        putSafely(map, key, value);
    }
}
