/*
 * Coroutine body that passes a captured bitmap to a captured callback and returns Unit, traced
 * under a fixed label. create copies both captures into a fresh instance and ignores its first
 * argument, and invoke runs that copy at once. Nothing suspends, so the callback runs
 * synchronously on the thread that calls invoke.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.preview.PreviewPanelComponent$capturePreviewBitmap$1$1", f = "PreviewPanelComponent.kt", l = {}, m = "invokeSuspend")
public final class BitmapCaptureSuspendLambda extends BaseSuspendLambda implements Function2 {
    public final Function1<Bitmap, Unit> $callback;
    public final Bitmap $bitmap;

    // The bitmap comes before the callback in the parameter list, and create passes them in that
    // same order.
    public BitmapCaptureSuspendLambda(Bitmap bitmap, Function1 function1, SuspendContinuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$bitmap = bitmap;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new BitmapCaptureSuspendLambda(this.$bitmap, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapCaptureSuspendLambda) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreviewPanelComponent@561c.capturePreviewBitmap$1$1");
        Object unit;
        SuspendIntrinsics.coroutineSuspended();
        // A failed resume value is rethrown here, so the callback never receives the bitmap.
        ResultUtils.throwOnFailure(obj);
        this.$callback.invoke(this.$bitmap);
        unit = Unit.INSTANCE;
        TraceLogger.end("PreviewPanelComponent@561c.capturePreviewBitmap$1$1");
        return unit;
    }
}
