/*
 * Bridges a callback-based image request into a Kotlin suspending call. It submits a request for
 * the given URL list and lets ImageCallback resume the caller's continuation.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapLoader {
    public static final Object loadBitmaps(List<String> list, Continuation<? super Bitmap> ks) {
        CancellableContinuationImpl asyncFuture = new CancellableContinuationImpl<>(1, ContinuationIntrinsics.intercepted(ks));
        asyncFuture.initCancellability();
        ImageRequestFactory.createRequest(new ImageUrlModel(list)).submit(new ImageCallback(asyncFuture, 0));
        // Holds either the finished result or the coroutine-suspended marker, which tells the
        // caller to wait until it is resumed.
        Object result = asyncFuture.getResult();
        if (result == IntrinsicsKt.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutineSuspended(ks);
        }
        return result;
    }
}
