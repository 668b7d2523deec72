/*
 * Process-wide LRU cache keyed by string; default sizing caps it at 100 entries.
 */
package app.ui;

import android.util.LruCache;

public final class PoiBannerCache {
    public static final LruCache<String, PoiMarkerInterface> cache = new LruCache<>(100);
}
