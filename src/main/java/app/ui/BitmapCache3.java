package app.ui;

import android.graphics.Bitmap;

/**
 * Source of cached thumbnail bitmaps that can also take appliers to run later.
 */
public interface BitmapCache3 {
    /**
     * Retrieves a bitmap from the cache.
     * @return The Bitmap if found in the cache, or null otherwise.
     */
    Bitmap getBitmap(int targetTimeUs, String cacheKey);
    
    /**
     * Registers an applier with this cache.
     * @param applier The applier to register.
     */
    void addApplier(BitmapApplier applier);
}
