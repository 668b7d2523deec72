package app.ui;

/**
 * LruMemoryCache from String keys to PreloadCartInfoRequestIdCache values, with the capacity
 * chosen by the caller.
 */
public final class StringCacheSmall extends LruMemoryCache<String, PreloadCartInfoRequestIdCache> {
    public StringCacheSmall(int capacity) {
        super(capacity);
    }
}
