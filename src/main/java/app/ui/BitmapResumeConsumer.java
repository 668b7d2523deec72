/*
 * Adapts a value callback to a suspended coroutine: accept passes whatever object it receives
 * straight to resumeWith on the stored continuation.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapResumeConsumer<T> implements ValueAcceptor {
    public final PendingContinuation<Bitmap> cont;

    public BitmapResumeConsumer(PendingContinuationImpl pendingContinuation) {
        this.cont = pendingContinuation;
    }

    @Override
    public final void accept(Object obj) {
        ContinuationHandle cont = this.cont;
        ResultValue.constructor_impl(obj);
        cont.resumeWith(obj);
    }
}
