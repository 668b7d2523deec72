/*
 * Decodes the bitmap at path to the given target width and height through
 * BitmapSaver4.decodeBitmap, and returns that bitmap as the coroutine result.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.resize.MvBitMapUtilsExt$decodeBitmap$2", f = "MvBitMapUtilsExt.kt", l = {}, m = "invokeSuspend")
public final class MvBitmapDecodeLambda extends SuspendLambda implements Function2 {
    public final int height;
    public final String path;
    public final int width;

    // Arguments arrive as width, height, path, and create passes them back in that order, so each
    // copy keeps the same target size.
    public MvBitmapDecodeLambda(int i, int i2, String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MvBitmapDecodeLambda(this.width, this.height, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy for the new continuation, with Unit as its resumed value.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MvBitMapUtilsExt@16a0.decodeBitmap$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before any decoding starts.
        ResultUtils.throwOnFailure(obj);
        Bitmap decodeBitmap = BitmapSaver4.decodeBitmap(this.width, this.height, this.path);
        TraceLogger.end("MvBitMapUtilsExt@16a0.decodeBitmap$2");
        return decodeBitmap;
    }
}
