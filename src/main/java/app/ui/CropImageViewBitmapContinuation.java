/*
 * Coroutine body that sets a bitmap on a CropImageView when run. create builds a fresh copy
 * holding the same view and bitmap, bound to the given continuation. invoke runs that copy at once
 * with Unit, and with no suspension points the image is set within that single call, between the
 * trace begin and end markers.
 */
package app.ui;

import android.graphics.Bitmap;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.ugc.android.editor.base.view.CropImageView$setCroppedBitmap$1$1", f = "CropImageView.kt", l = {}, m = "invokeSuspend")
public final class CropImageViewBitmapContinuation extends CoroutineLambda implements Function2 {
    public final CropImageView view;
    public final Bitmap bitmap;

    public CropImageViewBitmapContinuation(CropImageView view, Bitmap bitmap, CoroutineContinuation<? super CropImageViewBitmapContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object cs, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CropImageViewBitmapContinuation(view, bitmap, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        return ((SuspendStep) (Object) create(cs, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CropImageView@f351.setCroppedBitmap$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // There is no null check here: whatever bitmap was captured is handed to the view as is.
        view.setImageBitmap(bitmap);
        TraceLogger.end("CropImageView@f351.setCroppedBitmap$1$1");
        return Unit.INSTANCE;
    }
}
