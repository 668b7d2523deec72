/*
 * Adapts one bitmap-loading callback to two kinds of receiver, chosen by kind. With kind 0 the
 * host is an optional Function1 that gets true when a bitmap arrives and false on cancel or
 * failure, whatever the bitmap holds. With kind 1 the host is a CancellableContinuation3, resumed
 * with the bitmap, or with null on cancel, failure or an unusable bitmap. Both kinds ignore
 * progress, and an unknown kind ignores every event.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public class BitmapLoadCallback17 implements BitmapCallback12 {
    // selects which of the merged callback bodies runs
    public final int kind;
    public Object host;

    public BitmapLoadCallback17(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    /**
     * A null host is allowed here, so kind 0 may be built with no listener, and then every event
     * is dropped.
     */
    public static final void onBitmapCallback(BitmapLoadCallback17 backgroundEffectHoldProvider7, Bitmap bitmap) {
        Function1 function1 = (Function1) backgroundEffectHoldProvider7.host;
        if (function1 != null) {
            function1.invoke(true);
        }
    }

    public static final void onBitmapResume(BitmapLoadCallback17 callback, Bitmap bitmap) {
        // Null or empty bitmaps count as failures. A 0x120 bitmap fails the width test and resumes
        // with null, the same as a missing one, so the continuation only receives bitmaps of at
        // least 1x1.
        if (bitmap == null || bitmap.getWidth() < 1 || bitmap.getHeight() < 1) {
            CancellableContinuation cancellableContinuation = (CancellableContinuation3) callback.host;
            Result2.constructor_impl(null);
            cancellableContinuation.resumeWith(null);
            return;
        }
        CancellableContinuation cancellableContinuation = (CancellableContinuation3) callback.host;
        Result2.constructor_impl(bitmap);
        cancellableContinuation.resumeWith(bitmap);
    }

    public static final void onCanceledCallback(BitmapLoadCallback17 backgroundEffectHoldProvider7) {
        Function1 function1 = (Function1) backgroundEffectHoldProvider7.host;
        if (function1 != null) {
            function1.invoke(false);
        }
    }

    /**
     * Cancellation resumes with null instead of cancelling the continuation, so the caller gets
     * the same null result as for a failed load.
     */
    public static final void onCanceledResume(BitmapLoadCallback17 callback) {
        CancellableContinuation cancellableContinuation = (CancellableContinuation3) callback.host;
        Result2.constructor_impl(null);
        cancellableContinuation.resumeWith(null);
    }

    public static final void onFailedCallback(BitmapLoadCallback17 backgroundEffectHoldProvider7, Throwable th) {
        Function1 function1 = (Function1) backgroundEffectHoldProvider7.host;
        if (function1 != null) {
            function1.invoke(false);
        }
    }

    /**
     * The throwable may be null. Either way the error is logged under LogTag.TAG before the
     * continuation resumes with null.
     */
    public static final void onFailedResume(BitmapLoadCallback17 callback, Throwable th) {
        if (th != null) {
            ToolsLog.error(LogTag.TAG, "preloadBackgroundDetails onFailed", th);
        } else {
            ToolsLog.warn(LogTag.TAG, "preloadBackgroundDetails onFailed throwable is null");
        }
        CancellableContinuation cancellableContinuation = (CancellableContinuation3) callback.host;
        Result2.constructor_impl(null);
        cancellableContinuation.resumeWith(null);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                onBitmapCallback(this, bitmap);
                return;
            case 1:
                onBitmapResume(this, bitmap);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                onCanceledCallback(this);
                return;
            case 1:
                onCanceledResume(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        switch (this.kind) {
            case 0:
                onFailedCallback(this, th);
                return;
            case 1:
                onFailedResume(this, th);
                return;
            default:
                return;
        }
    }

    /**
     * Only the final onBitmap, onCanceled or onFailed call produces a result.
     */
    @Override
    public final void onProgress(float f) {
        switch (this.kind) {
            case 0:
                onProgressIgnoredOne(this, f);
                return;
            case 1:
                onProgressIgnoredTwo(this, f);
                return;
            default:
                return;
        }
    }

    public static final void onProgressIgnoredOne(BitmapLoadCallback17 backgroundEffectHoldProvider7, float f) {
    }

    public static final void onProgressIgnoredTwo(BitmapLoadCallback17 callback, float f) {
    }
}
