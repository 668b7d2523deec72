/*
 * Turns a bitmap download callback into the result of a suspended coroutine. Success resumes it
 * with a pair of the request's string key and a BitmapDrawable of the bitmap, while failure and
 * cancellation both resume it with null. Each outcome is also logged after resuming.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import kotlin.Pair;

public final class BitmapIconCallback implements BitmapCallback12 {
    public final Continuation<Pair<String, ? extends Drawable>> continuation;
    public final Pair<String, Image> pair;

    /**
     * Progress is ignored; only the three terminal callbacks resume the continuation.
     */
    @Override
    public final void onProgress(float f) {
    }

    public BitmapIconCallback(Pair pair2, CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
        this.pair = pair2;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        Continuation<Pair<String, ? extends Drawable>> continuation = this.continuation;
        // Only the first element of the input pair is kept, and its Image is not passed on.
        Pair pair2 = new Pair(this.pair.getFirst(), new BitmapDrawable(bitmap));
        Result2.constructor_impl(pair2);
        continuation.resumeWith(pair2);
        PromotionManager.instance.getClass();
        PromotionManager.log("downloadIcon success");
    }

    @Override
    public final void onFailed(Throwable th) {
        Continuation<Pair<String, ? extends Drawable>> continuation = this.continuation;
        // The Throwable is dropped, so the caller sees the same null as on cancellation.
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
        PromotionManager.instance.getClass();
        PromotionManager.log("downloadIcon failed");
    }

    @Override
    public final void onCanceled() {
        Continuation<Pair<String, ? extends Drawable>> continuation = this.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
        PromotionManager.instance.getClass();
        PromotionManager.log("downloadIcon cancel");
    }
}
