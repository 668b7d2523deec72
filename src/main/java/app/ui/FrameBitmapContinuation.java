/*
 * A continuation attached to a bitmap-producing task. When the task faulted and retry is enabled,
 * it calls the provider's getBitmapInner again with the same position, path, time and callback,
 * but with retry turned off. Otherwise it takes the task's bitmap and, if it is present and not
 * recycled, wraps it in a full-quality image result. The callback is then handed a clone before
 * the local reference is closed. Trace markers bracket the work.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl;

import kotlin.Unit;

public final class FrameBitmapContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final VEMediaParserFrameProviderImpl provider;
    public final int position;
    public final String path;
    public final int timeMs;
    public final BitmapCallback callback;
    public final boolean retryOnFailure;

    public FrameBitmapContinuation(boolean z, VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl, int i, String str, int i2, BitmapCallback bitmapCallback) {
        this.retryOnFailure = z;
        this.provider = vEMediaParserFrameProviderImpl;
        this.position = i;
        this.path = str;
        this.timeMs = i2;
        this.callback = bitmapCallback;
    }

    // Retries once on failure, otherwise wraps a usable bitmap in an image reference for the callback.
    @Override // X.TaskContinuation
    public final Object then(TaskExecutor task) {
        TraceLogger.begin("VEMediaParserFrameProviderImpl@276f.getBitmapInner$1");
        // A fault with retry disabled falls through to the else branch and is handled like a
        // normal result.
        if (task.isFaulted() && this.retryOnFailure) {
            this.provider.getBitmapInner(this.position, this.path, this.timeMs, this.callback, false);
        } else {
            Bitmap bitmap = (Bitmap) task.getResult();
            // A null or recycled bitmap sends nothing to the callback, so the caller gets no
            // result at all in that case.
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapCallback bitmapCallback = this.callback;
                ImageResult imageResult = ImageResult.of(new BitmapRequest(bitmap, BitmapRecycler.getInstance(), BitmapConfigDefaults.FULL_QUALITY, 0));
                if (imageResult != null && imageResult.isValid()) {
                    // The callback receives a clone, and the original is closed right after, so
                    // this continuation keeps no reference of its own.
                    bitmapCallback.onResult(imageResult.clone());
                    ImageResult.closeSafely(imageResult);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VEMediaParserFrameProviderImpl@276f.getBitmapInner$1");
        return unit;
    }
}
