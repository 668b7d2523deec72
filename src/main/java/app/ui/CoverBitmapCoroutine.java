/*
 * Decodes the image file at path into a bitmap sized for the requested width and height, and
 * returns it as the coroutine result. The target size comes from the IntHolder fields as they
 * stand when the body runs. invoke builds a new instance through create with the same path and
 * holders, then runs invokeSuspend at once, and nothing inside suspends.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.utils.ChooseCoverCompressUtils$setImageBitmapCompressed$2$result$1$1", f = "ChooseCoverCompressUtils.kt", l = {}, m = "invokeSuspend")
public final class CoverBitmapCoroutine extends SuspendBlock implements Function2 {
    public final String path;
    public final IntHolder width;
    public final IntHolder height;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ChooseCoverCompressUtils@c033.setImageBitmapCompressed$2$result$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // RGB_565 is requested, which uses two bytes per pixel and no alpha, half of ARGB_8888; a
        // 1000x1000 decode takes about 2,000,000 bytes.
        Bitmap decoded = BitmapSaver5.decodeSampled(this.path, this.width.element, this.height.element, Bitmap.Config.RGB_565);
        TraceSection.end("ChooseCoverCompressUtils@c033.setImageBitmapCompressed$2$result$1$1");
        return decoded;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CoverBitmapCoroutine(String str, IntHolder intRef, IntHolder intRef2, ContinuationHandle<? super CoverBitmapCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.path = str;
        this.width = intRef;
        this.height = intRef2;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new CoverBitmapCoroutine(this.path, this.width, this.height, (ContinuationHandle) continuation);
    }
}
