/*
 * LRU cache of Bitmaps, weighed by byte count and capped at 52428800 bytes (50 × 1024 × 1024).
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapMemoryCache extends LruCache {
    public BitmapMemoryCache() {
        super(52428800);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return ((Bitmap) value).getByteCount();
    }
}
