/*
 * Wraps a bitmap under a string key with a weak reference, a recycled flag that can be set only
 * once, and a last-access timestamp. getBitmap refreshes the timestamp and returns the bitmap only
 * while it is not recycled and still reachable. recycle frees the bitmap at most once.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class BitmapHolder {
    public final String key;
    public final WeakReference<Bitmap> bitmapRef;
    public final AtomicBoolean recycled;
    public final AtomicLong lastAccessTime;

    public BitmapHolder(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmapRef = new WeakReference<Bitmap>(bitmap);
        this.recycled = new AtomicBoolean(false);
        this.lastAccessTime = new AtomicLong(System.currentTimeMillis());
    }

    public Bitmap getBitmap() {
        // The timestamp is updated even when null is returned, so a lookup that fails still counts
        // as an access.
        lastAccessTime.set(System.currentTimeMillis());
        Bitmap bitmap = bitmapRef.get();
        if (!recycled.get() && bitmap != null) {
            return bitmap;
        } else {
            return null;
        }
    }

    public void recycle() {
        // compareAndSet lets only the first caller, even among concurrent ones, do the recycle;
        // later calls do nothing, and so does the first one if the bitmap is already gone or
        // recycled.
        if (recycled.compareAndSet(false, true)) {
            Bitmap bitmap = bitmapRef.get();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
        }
    }
}
