/*
 * Holds one process-wide string-keyed LruCache, capped at 32 entries under default sizing.
 */
package app.ui;

import android.util.LruCache;

public final class ResponseCacheHolder {

    public static final LruCache<String, CacheEntry2> cache = new LruCache<>(32);
}
