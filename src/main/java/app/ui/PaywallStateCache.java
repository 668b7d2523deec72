package app.ui;

import android.util.LruCache;

/**
 * LRU cache of sub-only photo paywall entries.
 */
public final class PaywallStateCache extends LruCache<String, SubOnlyPhotoPaywallCacheEntry> {

    /**
     * Capacity counts entries, because sizeOf is not overridden.
     */
    public PaywallStateCache(int capacity) {
        super(capacity);
    }
}
