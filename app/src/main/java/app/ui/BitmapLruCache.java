/*
 * Caches bitmaps in an LRU map whose budget is counted in bytes, and recycles each bitmap as it
 * leaves the cache.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class BitmapLruCache extends LruCache {
    public BitmapLruCache() {
        super(52428800);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return ((Bitmap) value).getByteCount();
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Bitmap bitmap = (Bitmap) oldValue;
        super.entryRemoved(evicted, key, bitmap, newValue);
        // Skips the recycle when the same bitmap is put again under its key, which would otherwise
        // destroy the live entry.
        if (bitmap != null && bitmap != newValue && !bitmap.isRecycled()) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }
    }
}
