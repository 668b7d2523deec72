/*
 * Low-memory hook that shrinks a String-to-ImageUrlKey LRU cache to 400 entries.
 */
package app.ui;

import android.util.LruCache;

public final class ResultCacheTrimmer implements LowMemoryCallback {
    public final LruCache<String, ImageUrlKey> cache;

    public ResultCacheTrimmer(LruCache<String, ImageUrlKey> lruCache) {
        this.cache = lruCache;
    }

    @Override
    public final void onLowMemory() {
        this.cache.trimToSize(400);
    }
}
