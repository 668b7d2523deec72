/*
 * Hands a cached bitmap to a callback, then passes a second bitmap to the cache's active set and
 * its recycle step, all inside a trace section. deliver does the work and catches anything thrown;
 * run wraps deliver in the trace markers.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapDeliveryRunnable implements Runnable {
    public final Function1<Bitmap, Unit> callback;
    public final Bitmap newBitmap;
    public final CoroutineContextHolder scope;
    public final Bitmap cachedBitmap;

    public BitmapDeliveryRunnable(CoroutineContextHolder coroutineScope, Function1<? super Bitmap, Unit> function1, Bitmap bitmap, Bitmap bitmap2) {
        this.scope = coroutineScope;
        this.callback = (Function1<Bitmap, Unit>) function1;
        this.cachedBitmap = bitmap;
        this.newBitmap = bitmap2;
    }

    public final void deliver() {
        Function1<Bitmap, Unit> function1 = this.callback;
        Bitmap bitmap = this.cachedBitmap;
        Bitmap bitmap2 = this.newBitmap;
        try {
            // If the callback throws, the lines below are skipped, so newBitmap is neither added
            // to activeBitmaps nor recycled.
            function1.invoke(bitmap);
            PhotoModeBitmapCache.activeBitmaps.add(bitmap2);
            PhotoModeBitmapCache.recycleBitmap(bitmap2);
            ResultValue.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The failure is wrapped and not rethrown, so errors from the calls above do not leave
            // deliver.
            ResultValue.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("PostModeFeedBitmapCacheHelper@a465.readFileToBitmapIntoImageView$1$1$6");
        try {
            deliver();
        } catch (Throwable th) {
            // A throwable that is not ignorable is rethrown and skips the endSection call below.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("PostModeFeedBitmapCacheHelper@a465.readFileToBitmapIntoImageView$1$1$6");
    }
}
