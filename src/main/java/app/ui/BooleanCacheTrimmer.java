/*
 * Low-memory hook that cuts a String-to-Boolean LRU cache down to at most 400 entries.
 */
package app.ui;

import android.util.LruCache;

public final class BooleanCacheTrimmer implements LowMemoryCallback {
    public final LruCache<String, Boolean> cache;

    public BooleanCacheTrimmer(LruCache<String, Boolean> lruCache) {
        this.cache = lruCache;
    }

    @Override
    public final void onLowMemory() {
        this.cache.trimToSize(400);
    }
}
