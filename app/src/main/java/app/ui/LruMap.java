/*
 * Access-ordered map with load factor 1.0 that drops the least recently used entry whenever a put
 * pushes size past capacity.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap<K, V> extends LinkedHashMap<K,V> {
    public final int capacity;

    public LruMap(int capacity) {
        super(capacity, 1.0F, true);
        this.capacity = capacity;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return this.size() > this.capacity;
    }
}
