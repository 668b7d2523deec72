/*
 * Adapts an LruCache9 to MapAccessor by forwarding put and get straight to the wrapped cache.
 */
package app.ui;

public final class CacheStore9 implements MapAccessor<Object> {
    public final LruCache9<String, Object> cache;

    public CacheStore9(LruCache9<String, Object> cache) {
        // Holds the given cache itself, so wrappers built from one cache share entries.
        this.cache = cache;
    }

    @Override
    public void put(String key, Object value) {
        cache.put(key, value);
    }

    @Override
    public Object get(String key) {
        return cache.get(key);
    }
}
