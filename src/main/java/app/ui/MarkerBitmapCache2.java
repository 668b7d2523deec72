/*
 * Holds an LruCache10, created with size 40, that maps marker cache keys to soft-referenced
 * rounded drawables.
 */
package app.ui;

import java.lang.ref.SoftReference;

public final class MarkerBitmapCache2 {
    public final LruCache10<CacheKey5, SoftReference<RoundedDrawable>> cache = new LruCache10<>(40);
}
