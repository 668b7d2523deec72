/*
 * Turns a bitmap into an encoded byte array and hands the result to a waiting cancellable
 * continuation instead of returning it. invoke takes the scope and the bitmap from its first two
 * arguments and the continuation from its fourth; the third is not used. It stores these on a
 * fresh instance and runs invokeSuspend immediately. The body copies the bitmap, encodes the copy
 * with the stored width, height and scene, and resumes the continuation with a result wrapper. If
 * the source is recycled or no copy is made, it resumes with null, but only while the continuation
 * is still active.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.entrance.middlepage.performance.PhotoSearchBitmapPreprocessor$preloadByteArray$2$1", f = "PhotoSearchBitmapPreprocessor.kt", l = {}, m = "invokeSuspend")
public final class BitmapPreloadCoroutine extends SuspendLambda implements FourArgCallback {

    // Resumed at most once per run, with the encoded result or with null. The coroutine's own
    // return value is Unit either way.
    public final CancellableContinuation3<PhotoSearchBitmapPreprocessResult> continuation;

    // Set by invoke from its second argument and cast to Bitmap in invokeSuspend, so passing a
    // non-Bitmap fails with ClassCastException.
    public Object source;

    public final int width;

    public final int height;

    public final BitmapCompressScene format;
    // Set by invoke from its first argument; invokeSuspend never reads it.
    public CoroutineContextHolder scope;

    public BitmapPreloadCoroutine(CancellableContinuation3<? super PhotoSearchBitmapPreprocessResult> cancellableContinuation, int i, int i2, BitmapCompressScene bitmapCompressScene, Continuation<? super BitmapPreloadCoroutine> continuation) {
        super(4, (Continuation) continuation);
        this.continuation = (CancellableContinuation3<PhotoSearchBitmapPreprocessResult>) cancellableContinuation;
        this.width = i;
        this.height = i2;
        this.format = bitmapCompressScene;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) obj;
        BitmapPreloadCoroutine bitmapPreloadCoroutine = new BitmapPreloadCoroutine(this.continuation, this.width, this.height, this.format, (Continuation) obj4);
        bitmapPreloadCoroutine.scope = coroutineContextHolder;
        bitmapPreloadCoroutine.source = obj2;
        return bitmapPreloadCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Copies the bitmap, encodes the copy and resumes with the bytes; resumes with null if no copy could be made.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArray$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.source;
        if (!bitmap.isRecycled()) {
            Object copyResult;
            try {
                // Bitmap.getConfig can return null for some bitmaps, so ARGB_8888 is the fallback
                // and copy always receives a config.
                Bitmap.Config config = bitmap.getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // The immutable copy, not the source, is what gets encoded. Any throwable from
                // copy is caught and wrapped as a failure, and copy may also return null; both
                // cases take the null path below.
                copyResult = bitmap.copy(config, false);
                Result2.constructor_impl(copyResult);
            } catch (Throwable th2) {
                copyResult = new ResultFailure(th2);
                Result2.constructor_impl(copyResult);
            }
            Bitmap copied = (Bitmap) (Result2.isFailure_impl(copyResult) ? null : copyResult);
            if (copied != null) {
                // Encoding receives the current time in milliseconds along with the width, height
                // and scene captured at construction.
                byte[] encoded = VisualSearchBitmapUtils.encode(copied, System.currentTimeMillis(), null, this.width, this.height, this.format);
                CancellableContinuation3<PhotoSearchBitmapPreprocessResult> cancellableContinuation = this.continuation;
                PhotoSearchBitmapPreprocessResult photoSearchBitmapPreprocessResult = new PhotoSearchBitmapPreprocessResult(encoded);
                Result2.constructor_impl(photoSearchBitmapPreprocessResult);
                cancellableContinuation.resumeWith(photoSearchBitmapPreprocessResult);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArray$2$1");
                return unit;
            }
        }
        // Reached when the source is recycled or no copy was made. The active check keeps a
        // cancelled or completed continuation from being resumed.
        if (this.continuation.isActive()) {
            CancellableContinuation3<PhotoSearchBitmapPreprocessResult> cancellableContinuation2 = this.continuation;
            Result2.constructor_impl(null);
            cancellableContinuation2.resumeWith(null);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArray$2$1");
        return unit2;
    }
}
