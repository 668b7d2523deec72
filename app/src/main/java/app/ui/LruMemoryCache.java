/*
 * Keeps at most maxSize entries in an access-ordered map and evicts the least recently used key
 * when a put pushes the size over the limit. Every operation locks on the instance, so gets, which
 * reorder the map, never race with puts.
 */
package app.ui;

import java.util.LinkedHashMap;

public abstract class LruMemoryCache<K, V> {
    public final LinkedHashMap<K, V> cache;
    public final int maxSize;

    public LruMemoryCache(int maxSize) {
        this.maxSize = maxSize;
        // access order, so the first key is the least recently used one
        this.cache = new LinkedHashMap<>(maxSize, 0.75f, true);
    }

    public final void clear() {
        synchronized (this) {
            this.cache.clear();
        }
    }

    public final V get(K key) {
        V v;
        synchronized (this) {
            v = this.cache.get(key);
        }
        return v;
    }

    public final void remove(K key) {
        synchronized (this) {
            this.cache.remove(key);
        }
    }

    public final void put(K key, V value) {
        synchronized (this) {
            this.cache.put(key, value);
            // One eviction per put is enough because a put adds at most one key; e.g. maxSize 2
            // holding A,B, then get(A) and put(C), evicts B. With maxSize 0 the new key is itself
            // the eldest and is dropped at once.
            if (this.cache.size() > this.maxSize) {
                K eldest = this.cache.keySet().iterator().next();
                this.cache.remove(eldest);
            }
        }
    }
}
