/*
 * Cuts the part of a bitmap inside a rectangle into a new bitmap and returns it from a coroutine
 * body. invoke builds a copy through create, bound to the given continuation, and runs the body at
 * once with no suspension.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.FaceDetectionManagerImpl$cropBitmap$2", fileName = "FaceDetectionManager.kt", lines = {}, method = "invokeSuspend")
public final class CropBitmapCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final Rect rect;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("FaceDetectionManagerImpl@fed.cropBitmap$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        Bitmap bitmap = this.bitmap;
        Rect rect = this.rect;
        int left = rect.left;
        int top = rect.top;
        // Width and height come from the rect's edges. For left 10, top 20, right 110 and bottom
        // 220, the crop is 100 by 200 pixels starting at (10, 20). A null matrix with filter false
        // copies pixels unscaled. Android throws IllegalArgumentException if the rect reaches
        // outside the source or has zero or negative size.
        Bitmap result = Bitmap.createBitmap(bitmap, left, top, rect.right - left, rect.bottom - top, null, false);
        TraceSection.end("FaceDetectionManagerImpl@fed.cropBitmap$2");
        return result;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CropBitmapCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public CropBitmapCoroutine(Bitmap bitmap, Rect rect, Continuation<? super CropBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CropBitmapCoroutine(bitmap, rect, (Continuation) continuation);
    }
}
