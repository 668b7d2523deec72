/*
 * String-keyed LruCache10 of DeferredResult bitmap loads, built with 32 passed to its base
 * constructor. Its eviction hook frees bitmaps of finished loads.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class BitmapLruCache2 extends LruCache10<String, DeferredResult<? extends Bitmap>> {
    public final MutexHandle scope = MutexFactory.create();

    public BitmapLruCache2() {
        super(32);
    }

    // Recycles the bitmap of a finished load when its entry leaves the cache.
    @Override
    public final void onEntryEvicted(Object key, Object value, Object newValue) {
        DeferredResult deferred = (DeferredResult) value;
        // A load that is still running is left alone, and its bitmap is not recycled here.
        if (deferred.isCompleted()) {
            try {
                Bitmap bm = (Bitmap) deferred.getCompleted();
                if (bm != null && !bm.isRecycled()) {
                    BitmapUtils.recycle(bm);
                }
                ResultWrapper.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                ResultWrapper.constructor_impl(new FailureResult(e));
            }
        }
    }
}
