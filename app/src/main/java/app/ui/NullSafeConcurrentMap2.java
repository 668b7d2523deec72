/*
 * ConcurrentHashMap variant that treats null keys or values as no-ops where ConcurrentHashMap
 * would throw. get and remove return null for a null key. put and putIfAbsent store nothing and
 * return null when either argument is null. putAll ignores a null map and copies the others entry
 * by entry through put.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NullSafeConcurrentMap2<K, V> extends ConcurrentHashMap<K, V> {
    public NullSafeConcurrentMap2() {
    }

    @Override
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        return super.get(key);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        if (map != null) {
            for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
                // Going through the overridden put drops only the null-containing entries: {a=1,
                // b=null} stores just a.
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public V remove(Object key) {
        if (key == null) {
            return null;
        }
        return super.remove(key);
    }

    public NullSafeConcurrentMap2(Map<? extends K, ? extends V> map) {
        super(map);
    }

    @Override
    public V put(K k, V v) {
        if (k == null || v == null) {
            // This null looks the same as "no previous value", so a caller cannot tell a skipped
            // put from a fresh insert.
            return null;
        }
        return super.put(k, v);
    }

    @Override
    public V putIfAbsent(K k, V v) {
        if (k == null || v == null) {
            return null;
        }
        return super.putIfAbsent(k, v);
    }

    public NullSafeConcurrentMap2(int initialCapacity) {
        super(initialCapacity);
    }

    public NullSafeConcurrentMap2(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public NullSafeConcurrentMap2(int initialCapacity, float loadFactor, int concurrencyLevel) {
        super(initialCapacity, loadFactor, concurrencyLevel);
    }
}
