/*
 * PixelCopy listener that resumes a suspended caller with the destination bitmap once the copy
 * ends, or with null on any non-success code.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyResumer implements PixelCopy.OnPixelCopyFinishedListener {
    public final ResumableContinuation<Bitmap> continuation;
    public final Bitmap bitmap;

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        // 0 is PixelCopy.SUCCESS. Codes such as a timeout or an invalid source all fall through to
        // the null result, and the bitmap is not handed back in that case.
        if (copyResult == 0) {
            Continuation completion = this.continuation;
            Bitmap bitmap = this.bitmap;
            ResultValue.constructor_impl(bitmap);
            completion.resumeWith(bitmap);
            return;
        }
        Continuation completion = this.continuation;
        ResultValue.constructor_impl(null);
        completion.resumeWith(null);
    }

    public PixelCopyResumer(ResumableContinuationImpl continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }
}
