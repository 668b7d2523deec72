/*
 * Bridges a callback-based bitmap load into a suspended coroutine: each handler casts the stored
 * continuation and resumes it with a value derived from the outcome. The kind code picks the
 * result shape. Kind 0 resumes with Unit whether the load worked or not. Kinds 1 to 3 resume with
 * the bitmap or null. Kind 4 resumes with the bitmap or a failure wrapping an exception. Kind 5
 * resumes with an ImageSize of the bitmap's width and height, or null. Each handler resumes once,
 * so the loader must call only one of onBitmap or onFailed per load. Other kinds fall back to
 * BitmapLoadCallback.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

// Resumes a waiting coroutine with the load result; kind selects which variant runs.
public class BitmapResumeCallback extends BitmapLoadCallback {
    /**
     * Values 0 to 5 select a variant; kinds 2 and 4 cast the stored object to
     * CancellableContinuation3, while kinds 0, 1, 3 and 5 cast it to Continuation.
     */
    public final int kind;
    /**
     * Kept as Object and cast inside each handler, so the object passed in must match what the
     * chosen kind casts to, or the resume fails with ClassCastException.
     */
    public Object continuation;

    public BitmapResumeCallback(Object continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                onBitmap$0(this, bitmap);
                return;
            case 1:
                onBitmap$1(this, bitmap);
                return;
            case 2:
                onBitmap$2(this, bitmap);
                return;
            case 3:
                onBitmap$3(this, bitmap);
                return;
            case 4:
                onBitmap$4(this, bitmap);
                return;
            case 5:
                onBitmap$5(this, bitmap);
                return;
            default:
                super.onBitmap(bitmap);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        switch (this.kind) {
            case 0:
                onFailed$0(this, th);
                return;
            case 1:
                onFailed$1(this, th);
                return;
            case 2:
                onFailed$2(this, th);
                return;
            case 3:
                onFailed$3(this, th);
                return;
            case 4:
                onFailed$4(this, th);
                return;
            case 5:
                onFailed$5(this, th);
                return;
            default:
                super.onFailed(th);
                return;
        }
    }

    /**
     * Kind 0 ignores the bitmap and only signals completion, resuming with Unit.
     */
    public static final void onBitmap$0(BitmapResumeCallback bitmapResumeCallback, Bitmap bitmap) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Unit unit = Unit.INSTANCE;
        // The return value of Result2.constructor_impl is discarded and the raw value goes to
        // resumeWith, so a success is the plain value and a failure is a ResultFailure instance.
        Result2.constructor_impl(unit);
        continuation.resumeWith(unit);
    }

    /**
     * Kinds 1 and 3 pass the bitmap through as is, so a null bitmap reaches the caller as a null
     * success.
     */
    public static final void onBitmap$1(BitmapResumeCallback bitmapResumeCallback, Bitmap bitmap) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    /**
     * Same as kind 1 but resumes a cancellable continuation; a null bitmap still arrives as a null
     * success.
     */
    public static final void onBitmap$2(BitmapResumeCallback bitmapResumeCallback, Bitmap bitmap) {
        CancellableContinuation3 cancellableContinuation3 = (CancellableContinuation3) bitmapResumeCallback.continuation;
        Result2.constructor_impl(bitmap);
        cancellableContinuation3.resumeWith(bitmap);
    }

    public static final void onBitmap$3(BitmapResumeCallback bitmapResumeCallback, Bitmap bitmap) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    /**
     * Kind 4 never resumes with a null bitmap: a null is turned into a failure carrying "Failed to
     * load bitmap", so the awaiting code sees an exception.
     */
    public static final void onBitmap$4(BitmapResumeCallback bitmapResumeCallback, Bitmap bitmap) {
        if (bitmap != null) {
            CancellableContinuation3 cancellableContinuation3 = (CancellableContinuation3) bitmapResumeCallback.continuation;
            Result2.constructor_impl(bitmap);
            cancellableContinuation3.resumeWith(bitmap);
            return;
        }
        CancellableContinuation3 cancellableContinuation32 = (CancellableContinuation3) bitmapResumeCallback.continuation;
        RuntimeException exception = new RuntimeException("Failed to load bitmap");
        // The exception is wrapped in ResultFailure, the same shape onFailed$4 uses, so this
        // resume counts as a failure and not as a value.
        ResultFailure failure = new ResultFailure(exception);
        Result2.constructor_impl(failure);
        cancellableContinuation32.resumeWith(failure);
    }

    public static final void onBitmap$5(BitmapResumeCallback bitmapResumeCallback, Bitmap bitmap) {
        // Builds a size description, for example "bitmap wxh = 640 480 " followed by the bitmap's
        // toString; with a null bitmap both sizes print as null, and the built string is not kept.
        StringBuilder append = StringBuilderUtils.newBuilder().append("bitmap wxh = ");
        Integer num = null;
        Integer valueOf = bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null;
        if (bitmap != null) {
            num = Integer.valueOf(bitmap.getHeight());
        }
        StringBuilderUtils.build(append.append(valueOf).append(' ').append(num).append(' ').append(bitmap));
        // A null bitmap resumes with null instead of a failure, unlike kind 4.
        if (bitmap == null) {
            Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
            Result2.constructor_impl(null);
            continuation.resumeWith(null);
            return;
        }
        Continuation continuation2 = (Continuation) bitmapResumeCallback.continuation;
        // Only the dimensions are passed on: a 640 by 480 bitmap resumes the caller with
        // ImageSize(640, 480) and the bitmap itself is dropped.
        ImageSize imageSize = new ImageSize(bitmap.getWidth(), bitmap.getHeight());
        Result2.constructor_impl(imageSize);
        continuation2.resumeWith(imageSize);
    }

    /**
     * Kind 0 resumes with Unit on failure as well, so the waiting code cannot tell success from
     * failure, and the throwable is dropped.
     */
    public static final void onFailed$0(BitmapResumeCallback bitmapResumeCallback, Throwable th) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        continuation.resumeWith(unit);
    }

    /**
     * Kind 1 turns any failure into a null result, discarding the throwable.
     */
    public static final void onFailed$1(BitmapResumeCallback bitmapResumeCallback, Throwable th) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Kind 2 also resumes with null on failure, through the cancellable continuation.
     */
    public static final void onFailed$2(BitmapResumeCallback bitmapResumeCallback, Throwable th) {
        CancellableContinuation3 cancellableContinuation3 = (CancellableContinuation3) bitmapResumeCallback.continuation;
        Result2.constructor_impl(null);
        cancellableContinuation3.resumeWith(null);
    }

    /**
     * Kind 3 maps a failure to a null result, the same as kind 1.
     */
    public static final void onFailed$3(BitmapResumeCallback bitmapResumeCallback, Throwable th) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Kind 4 is the only variant that passes a failure on as an exception instead of a null or
     * Unit result.
     */
    public static final void onFailed$4(BitmapResumeCallback bitmapResumeCallback, Throwable th) {
        // The text uses th.getMessage(), and the built string is not stored.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Image loading failed with exception: ").append(th != null ? th.getMessage() : null));
        CancellableContinuation3 cancellableContinuation3 = (CancellableContinuation3) bitmapResumeCallback.continuation;
        // A null throwable is replaced by a RuntimeException, so the continuation always fails
        // with a non-null cause.
        Throwable cause = th == null ? new RuntimeException("Loading shared image failed") : th;
        ResultFailure failure = new ResultFailure(cause);
        Result2.constructor_impl(failure);
        cancellableContinuation3.resumeWith(failure);
    }

    /**
     * Kind 5 resumes with null on failure, matching its null-bitmap case.
     */
    public static final void onFailed$5(BitmapResumeCallback bitmapResumeCallback, Throwable th) {
        Continuation continuation = (Continuation) bitmapResumeCallback.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }
}
