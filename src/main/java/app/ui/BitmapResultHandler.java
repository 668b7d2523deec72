/*
 * Hands the outcome of a bitmap load to one of ten receivers, chosen by kind and held untyped in
 * target, which each per-kind static method casts on use. Each of the four interface methods
 * switches on kind and forwards to the matching static method, and a kind outside 0 to 9 ignores
 * the event. Most kinds call resumeWith on a continuation, passing the bitmap on load and null on
 * cancel or failure. Kind 3 instead resumes with a ResultFailure wrapping a fresh Exception when
 * no bitmap arrives, and kind 5 resumes with a copy of the bitmap. Kinds 0, 2 and 4 call a sink or
 * a function instead, and no kind reacts to progress.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance serves one receiver, since kind is final; target is public and not final, but
 * every callback reads it afresh, so reassigning it redirects the next event.
 */
public class BitmapResultHandler implements BitmapCallback2 {
    // Selects which callback variant this instance runs.
    public final int kind;
    /**
     * Kind 0 needs a BitmapSink, kind 2 a Function1, kind 4 a Function2 or null, kinds 6 and 9 a
     * ContinuationHandle, and kinds 1, 3, 5, 7 and 8 a CancellableContinuation4.
     */
    public Object target;

    /**
     * Nothing checks that target matches kind, so a mismatched pair only shows up as a
     * ClassCastException when a callback first casts target.
     */
    public BitmapResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 ignores the bitmap and passes Unit.INSTANCE to the sink. Cancel and failure send the
     * same value, so the sink learns only that the load ended, not how.
     */
    public static final void onBitmapLoadedKind0(BitmapResultHandler handler, Bitmap bitmap) {
        ((BitmapSink) handler.target).acceptValue(Unit.INSTANCE);
    }

    /**
     * Kind 1 passes the bitmap through unchecked, so a null bitmap resumes the continuation with
     * null, the same value its cancel and failure paths use.
     */
    public static final void onBitmapLoadedKind1(BitmapResultHandler handler, Bitmap bitmap) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    /**
     * Kind 2 hands the bitmap to the function. Failure invokes the same function with null, and
     * cancel leaves it uncalled.
     */
    public static final void onBitmapLoadedKind2(BitmapResultHandler handler, Bitmap bitmap) {
        ((Function1) handler.target).invoke(bitmap);
    }

    /**
     * Kind 3 is the only kind that turns a missing bitmap into an error. A non-null bitmap resumes
     * normally, while a null one resumes with a failure, just as cancel and failure do.
     */
    public static final void onBitmapLoadedKind3(BitmapResultHandler handler, Bitmap bitmap) {
        if (bitmap != null) {
            ContinuationHandle continuation = (CancellableContinuation4) handler.target;
            Result2.constructor_impl(bitmap);
            continuation.resumeWith(bitmap);
            return;
        }
        // The message is fixed and no cause is attached. onFailedKind3 likewise ignores its
        // Throwable and builds the same Exception.
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Exception e = new Exception("Load failed");
        ResultFailure failure = new ResultFailure(e);
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    /**
     * Kind 4 reports through one two-argument function: (bitmap, null) on load and (null, error)
     * on failure. With a null target both calls are skipped and nothing is thrown, and cancel
     * never calls it.
     */
    public static final void onBitmapLoadedKind4(BitmapResultHandler handler, Bitmap bitmap) {
        Function2 callback = (Function2) handler.target;
        if (callback != null) {
            callback.invoke(bitmap, null);
        }
    }

    /**
     * On the non-null path the continuation receives a copy, never the loader's own bitmap object.
     */
    public static final void onBitmapLoadedKind5(BitmapResultHandler handler, Bitmap bitmap) {
        // With a null bitmap the continuation resumes with null, as it does on cancel and
        // failure.
        if (bitmap == null) {
            ContinuationHandle continuation = (CancellableContinuation4) handler.target;
            Result2.constructor_impl(null);
            continuation.resumeWith(null);
            return;
        }
        // getConfig can return null, and copy needs a concrete config, so ARGB_8888 is the
        // fallback. The false argument asks for an immutable copy.
        Bitmap.Config config = bitmap.getConfig();
        Bitmap bitmap1 = bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(bitmap1);
        continuation.resumeWith(bitmap1);
    }

    /**
     * Kinds 6 and 9 read target as a plain ContinuationHandle. Either way the bitmap, null or not,
     * goes straight to resumeWith.
     */
    public static final void onBitmapLoadedKind6(BitmapResultHandler handler, Bitmap bitmap) {
        ContinuationHandle continuation = (ContinuationHandle) handler.target;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    /**
     * Kinds 7 and 8 act like kind 1 in all four callbacks: the bitmap on load, null on cancel and
     * on failure.
     */
    public static final void onBitmapLoadedKind7(BitmapResultHandler handler, Bitmap bitmap) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    public static final void onBitmapLoadedKind8(BitmapResultHandler handler, Bitmap bitmap) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    public static final void onBitmapLoadedKind9(BitmapResultHandler handler, Bitmap bitmap) {
        ContinuationHandle continuation = (ContinuationHandle) handler.target;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    /**
     * On cancel, kinds 1 and 5 to 9 resume with null, kind 3 resumes with a failure, kind 0
     * notifies its sink, and kinds 2 and 4 do nothing.
     */
    public static final void onCanceledKind0(BitmapResultHandler handler) {
        ((BitmapSink) handler.target).acceptValue(Unit.INSTANCE);
    }

    public static final void onCanceledKind1(BitmapResultHandler handler) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onCanceledKind2(BitmapResultHandler handler) {
    }

    /**
     * Kind 3 treats a cancel as a failure and builds a new Exception on every call.
     */
    public static final void onCanceledKind3(BitmapResultHandler handler) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Exception e = new Exception("Load failed");
        ResultFailure failure = new ResultFailure(e);
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    public static final void onCanceledKind4(BitmapResultHandler handler) {
    }

    public static final void onCanceledKind5(BitmapResultHandler handler) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onCanceledKind6(BitmapResultHandler handler) {
        ContinuationHandle continuation = (ContinuationHandle) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onCanceledKind7(BitmapResultHandler handler) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onCanceledKind8(BitmapResultHandler handler) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onCanceledKind9(BitmapResultHandler handler) {
        ContinuationHandle continuation = (ContinuationHandle) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Failure handlers receive the Throwable, but only kind 4 passes it on. The other kinds report
     * null, Unit.INSTANCE or the fixed Exception instead.
     */
    public static final void onFailedKind0(BitmapResultHandler handler, Throwable error) {
        BitmapSink sink = (BitmapSink) handler.target;
        sink.acceptValue(Unit.INSTANCE);
    }

    public static final void onFailedKind1(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedKind2(BitmapResultHandler handler, Throwable error) {
        ((Function1) handler.target).invoke(null);
    }

    public static final void onFailedKind3(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Exception e = new Exception("Load failed");
        ResultFailure failure = new ResultFailure(e);
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    public static final void onFailedKind4(BitmapResultHandler handler, Throwable error) {
        Function2 callback = (Function2) handler.target;
        // A null target means the error goes nowhere and nothing is rethrown.
        if (callback != null) {
            callback.invoke(null, error);
        }
    }

    public static final void onFailedKind5(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedKind6(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (ContinuationHandle) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedKind7(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedKind8(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (CancellableContinuation4) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedKind9(BitmapResultHandler handler, Throwable error) {
        ContinuationHandle continuation = (ContinuationHandle) handler.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Progress is ignored by every kind, so receivers see only the final load, cancel or failure
     * event.
     */
    public static final void onProgressKind0(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind1(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind2(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind3(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind4(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind5(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind6(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind7(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind8(BitmapResultHandler handler, float progress) {
    }

    public static final void onProgressKind9(BitmapResultHandler handler, float progress) {
    }

    /**
     * All four interface methods dispatch the same way. An unknown kind falls to default, so no
     * sink, function or continuation hears about the event.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (kind) {
            case 0:
                onBitmapLoadedKind0(this, bitmap);
                return;
            case 1:
                onBitmapLoadedKind1(this, bitmap);
                return;
            case 2:
                onBitmapLoadedKind2(this, bitmap);
                return;
            case 3:
                onBitmapLoadedKind3(this, bitmap);
                return;
            case 4:
                onBitmapLoadedKind4(this, bitmap);
                return;
            case 5:
                onBitmapLoadedKind5(this, bitmap);
                return;
            case 6:
                onBitmapLoadedKind6(this, bitmap);
                return;
            case 7:
                onBitmapLoadedKind7(this, bitmap);
                return;
            case 8:
                onBitmapLoadedKind8(this, bitmap);
                return;
            case 9:
                onBitmapLoadedKind9(this, bitmap);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (kind) {
            case 0:
                onCanceledKind0(this);
                return;
            case 1:
                onCanceledKind1(this);
                return;
            case 2:
                onCanceledKind2(this);
                return;
            case 3:
                onCanceledKind3(this);
                return;
            case 4:
                onCanceledKind4(this);
                return;
            case 5:
                onCanceledKind5(this);
                return;
            case 6:
                onCanceledKind6(this);
                return;
            case 7:
                onCanceledKind7(this);
                return;
            case 8:
                onCanceledKind8(this);
                return;
            case 9:
                onCanceledKind9(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailed(Throwable e) {
        switch (kind) {
            case 0:
                onFailedKind0(this, e);
                return;
            case 1:
                onFailedKind1(this, e);
                return;
            case 2:
                onFailedKind2(this, e);
                return;
            case 3:
                onFailedKind3(this, e);
                return;
            case 4:
                onFailedKind4(this, e);
                return;
            case 5:
                onFailedKind5(this, e);
                return;
            case 6:
                onFailedKind6(this, e);
                return;
            case 7:
                onFailedKind7(this, e);
                return;
            case 8:
                onFailedKind8(this, e);
                return;
            case 9:
                onFailedKind9(this, e);
                return;
            default:
                return;
        }
    }

    /**
     * Every branch reaches an empty method, so this call has no effect for any kind.
     */
    @Override
    public final void onProgress(float progress) {
        switch (kind) {
            case 0:
                onProgressKind0(this, progress);
                return;
            case 1:
                onProgressKind1(this, progress);
                return;
            case 2:
                onProgressKind2(this, progress);
                return;
            case 3:
                onProgressKind3(this, progress);
                return;
            case 4:
                onProgressKind4(this, progress);
                return;
            case 5:
                onProgressKind5(this, progress);
                return;
            case 6:
                onProgressKind6(this, progress);
                return;
            case 7:
                onProgressKind7(this, progress);
                return;
            case 8:
                onProgressKind8(this, progress);
                return;
            case 9:
                onProgressKind9(this, progress);
                return;
            default:
                return;
        }
    }
}
