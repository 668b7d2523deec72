/*
 * Access-ordered map that drops its least recently used entry once a put pushes size past
 * capacity; with capacity 2, a third insert evicts one.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruHashMap<K, V> extends LinkedHashMap<K,V> {
    public final int capacity;

    public LruHashMap(int capacity) {
        super(capacity, 0.75F, true);
        this.capacity = capacity;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return this.size() > this.capacity;
    }
}
