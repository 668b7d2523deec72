/*
 * Coroutine body that runs a callback and then recycles two bitmaps: the one held in a shared
 * ValueBox and the one passed in directly. invoke makes a fresh copy through create for the given
 * continuation and runs it once with Unit. The body never suspends, so it finishes in one pass and
 * returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverFragment$mergeCoverWithTextSticker$2$1", f = "ImageChooseCoverFragment.kt", l = {}, m = "invokeSuspend")
public final class CoverMergeContinuation extends SuspendBlock implements Function2 {
    public final Function0<Unit> callback;
    public final ValueBox<Bitmap> bitmapRef;
    public final Bitmap bitmap;

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure delivered as the resume value is rethrown here, before the callback or any
        // recycling runs.
        ResultUtils.throwOnFailure(obj);
        // The callback runs before either bitmap is recycled.
        this.callback.invoke();
        // The box is read when the block runs, not when it was built, so the bitmap it holds at
        // that moment is the one recycled.
        BitmapCodec.recycle(bitmapRef.element);
        BitmapCodec.recycle(this.bitmap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker$2$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CoverMergeContinuation(Function0<Unit> function0, ValueBox<Bitmap> valueBox, Bitmap bitmap, CoroutineContinuation<? super CoverMergeContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = function0;
        this.bitmapRef = valueBox;
        this.bitmap = bitmap;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CoverMergeContinuation(this.callback, this.bitmapRef, this.bitmap, (CoroutineContinuation) continuation);
    }
}
