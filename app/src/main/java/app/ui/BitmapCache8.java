/*
 * Holds one shared LRU cache of up to ten soft-referenced bitmaps keyed by string.
 */
package app.ui;

import android.util.LruCache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class BitmapCache8 {
    public static final LruCache<String, SoftReference<Bitmap>> cache;

    static {
        new LruCache<>(1);
        cache = new LruCache<>(10);
    }
}
