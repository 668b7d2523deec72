/*
 * Bridges a bitmap loader's callbacks to a suspended coroutine, resuming the held continuation
 * with the loaded bitmap on success and with null on cancellation or failure. Success also builds
 * a log line with the first URL, the bitmap size and the time elapsed since the start timestamp
 * given at construction.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BitmapLoadCallback implements BitmapCallback {
    public final CancellableContinuation<Bitmap> continuation;
    /**
     * Wall-clock milliseconds taken when the load began; subtracted from the current time to get
     * the cost in the log.
     */
    public final long startTime;
    public final List<String> urls;

    @Override
    public final void onProgress(float f) {
    }

    /**
     * Takes the concrete cancellable continuation and stores it as the interface type used for
     * resuming.
     */
    public BitmapLoadCallback(List list, long startTime, CancellableContinuationImpl continuation) {
        this.urls = list;
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public final void onCanceled() {
        // Cancellation resumes with null, so the waiting code receives no bitmap.
        Continuation cont = this.continuation;
        ResultHolder.constructor_impl(null);
        cont.resumeWith(null);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append('[');
        newBuilder.append(ViewUtils.currentTag());
        newBuilder.append("] url load onCompleted: ");
        newBuilder.append(ListProtector.get(this.urls, 0));
        newBuilder.append(",size: ");
        // A null bitmap appends "null" for each dimension instead of throwing.
        newBuilder.append(bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null);
        newBuilder.append('*');
        newBuilder.append(bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null);
        newBuilder.append(" cost ");
        newBuilder.append(System.currentTimeMillis() - this.startTime);
        newBuilder.append("ms");
        StringBuilderUtils.build(newBuilder);
        Continuation cont = this.continuation;
        // Resumes with the bitmap itself, which may be null if the loader delivered none.
        ResultHolder.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    @Override
    public final void onFailed(Throwable th) {
        // The error is dropped, so the caller sees the same null as for a cancellation.
        Continuation cont = this.continuation;
        ResultHolder.constructor_impl(null);
        cont.resumeWith(null);
    }
}
