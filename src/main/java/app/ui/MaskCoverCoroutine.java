/*
 * Saves a bitmap as a JPEG at a given path inside a two-argument suspend lambda and returns the
 * Boolean result from BitmapSaver3, between trace markers. The bitmap and path are fixed at
 * construction and copied to each instance that create makes.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EditorProT2IHandler.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.handler.EditorProT2IHandler$Companion$addMaskToCover$2", f = "EditorProT2IHandler.kt", l = {}, m = "invokeSuspend")
public final class MaskCoverCoroutine extends SuspendLambdaBase implements Function2 {
    public final Bitmap bitmap;
    public final String path;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaskCoverCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MaskCoverCoroutine(Bitmap bitmap, String str, CoroutineContinuation<? super MaskCoverCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.bitmap = bitmap;
        this.path = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Only the continuation changes between copies; the receiver argument is ignored.
        return (CoroutineContinuation) new MaskCoverCoroutine(this.bitmap, this.path, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2IHandler$Companion@1cf7.addMaskToCover$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // Throws before any file is written if the lambda is resumed with a failure result.
        ResultUtils.throwOnFailure(obj);
        // The returned Boolean is the lambda's result, so the caller gets the save outcome
        // directly.
        Boolean saveBitmapAsJpeg = BitmapSaver3.saveBitmapAsJpeg(this.bitmap, this.path);
        TraceLogger.end("EditorProT2IHandler$Companion@1cf7.addMaskToCover$2");
        return saveBitmapAsJpeg;
    }
}
