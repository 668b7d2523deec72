package app.ui;

import android.util.LruCache;

/**
 * LRU cache of sub-only video paywall entries.
 */
public final class PaywallCache extends LruCache<String, SubOnlyVideoPaywallCacheEntry> {

    /**
     * Capacity counts entries, because sizeOf is not overridden. The controller passes cacheCount.
     */
    public PaywallCache(int capacity) {
        super(capacity);
    }
}
