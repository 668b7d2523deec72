/*
 * Synchronized wrapper over a 200-entry Android LruCache keyed by strings; clear swaps in a new
 * cache instead of evicting entries.
 */
package app.ui;

import android.util.LruCache;

public final class StringKeyCache<T> {
    public final int capacity;

    public LruCache<String, T> cache;

    public StringKeyCache() {
        this.capacity = 200;
        this.cache = new LruCache<>(200);
    }

    public final synchronized void clear() {
        this.cache = new LruCache<>(this.capacity);
    }

    public final synchronized T put(String key, T value) {
        // Returns the value previously stored under key, or null.
        return this.cache.put(key, value);
    }
}
