/*
 * Process-wide LRU store of bitmaps keyed by string. Because sizeOf is not overridden, the cache
 * holds at most 200 entries.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache11 {
    public static final BitmapCache11 INSTANCE = new BitmapCache11();
    public static final LruCache<String, Bitmap> cache = new LruCache<>(200);

    public final synchronized void put(Bitmap bitmap, String key) {
        cache.put(key, bitmap);
    }
}
