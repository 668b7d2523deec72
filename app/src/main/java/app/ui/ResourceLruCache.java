/*
 * An LRU cache, sized by the caller, whose values are BadgeCacheEntry objects.
 */
package app.ui;

import android.util.LruCache;

public final class ResourceLruCache extends LruCache {
    public ResourceLruCache(int i) {
        super(i);
    }

    /**
     * LruCache calls this on eviction, removal or replacement. It marks the old entry loaded under
     * the entry's own lock, and any other value type fails the cast.
     */
    @Override // android.util.LruCache
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        BadgeCacheEntry badgeCacheEntry = (BadgeCacheEntry) oldValue;
        synchronized (badgeCacheEntry) {
            if (!badgeCacheEntry.loaded) {
                badgeCacheEntry.loaded = true;
            }
        }
    }
}
