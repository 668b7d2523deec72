/*
 * Delivers a bitmap held since construction to a one-argument callback from inside a two-argument
 * suspend lambda, bracketed by TraceLogger begin and end. invoke copies the lambda with create for
 * a new continuation and runs invokeSuspend with Unit. The callback therefore fires synchronously
 * within that invoke call.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for CutoutPreviewComponent.capturePreviewBitmap that passes the captured bitmap to the callback. */
@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.preview.CutoutPreviewComponent$capturePreviewBitmap$1$1$1", f = "CutoutPreviewComponent.kt", l = {}, m = "invokeSuspend")
public final class CapturePreviewBitmapAction extends SuspendLambda implements Function2 {

    // Receives the bitmap; it arrives through a raw Function1 in the constructor, so the type
    // argument is not checked when it is stored.
    public final Function1<Bitmap, Unit> callback;
    // Fixed at construction; the same reference goes to every copy and then to the callback.
    public final Bitmap bitmap;

    public CapturePreviewBitmapAction(Bitmap bitmap,
                                      Function1 callback,
                                      Continuation ks) {
        // Arity 2 matches the two-argument Function2 shape that invoke accepts.
        super(2, ks);
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // completion reaches the raw Continuation parameter without a cast; value is unused.
        return (Continuation) new CapturePreviewBitmapAction(bitmap,
                callback, completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Unit.INSTANCE as the result lets throwOnFailure return normally on this path.
        return ((CapturePreviewBitmapAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CutoutPreviewComponent@f39d.capturePreviewBitmap$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The callback's return value is dropped; the lambda itself reports Unit.
        callback.invoke(bitmap);
        TraceLogger.end("CutoutPreviewComponent@f39d.capturePreviewBitmap$1$1$1");
        return Unit.INSTANCE;
    }
}
