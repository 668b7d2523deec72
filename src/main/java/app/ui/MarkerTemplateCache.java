package app.ui;

import java.lang.ref.SoftReference;

public final class MarkerTemplateCache {
    /**
     * Shared static cache with capacity argument 40. Soft values may be cleared, so check get()
     * for null.
     */
    public static final LruCache10<String, SoftReference<MarkerTemplate>> cache = new LruCache10<>(40);
}
