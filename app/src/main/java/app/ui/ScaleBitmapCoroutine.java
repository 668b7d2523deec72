/*
 * Shrinks a bitmap to fit within a maximum width and height, keeping its aspect ratio, and returns
 * the result from invokeSuspend. The bounds are read from the IntHolder fields when the body runs,
 * not when the coroutine is built. A null or recycled source gives null. A source already within
 * both bounds is returned as is. A scale that throws also gives null. invoke copies the fields
 * into a new instance through create and runs it at once.
 */
package app.ui;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.utils.ChooseCoverCompressUtils$setImageBitmapCompressed$1$result$1$1", f = "ChooseCoverCompressUtils.kt", l = {}, m = "invokeSuspend")
public final class ScaleBitmapCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final IntHolder maxWidth;
    public final IntHolder maxHeight;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ChooseCoverCompressUtils@c033.setImageBitmapCompressed$1$result$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Bitmap current = this.bitmap;
        Object scaled = current;
        int maxWidth = this.maxWidth.element;
        int maxHeight = this.maxHeight.element;
        Object fallback = null;
        if (current != null && !current.isRecycled()) {
            int width = current.getWidth();
            int height = current.getHeight();
            // Scales only when a side exceeds its bound; a side equal to its bound does not
            // trigger scaling.
            if (width > maxWidth || height > maxHeight) {
                // The smaller ratio makes both sides fit: 4000x3000 into 1000x1000 gives min(0.25,
                // 0.333) = 0.25, so the result is 1000x750.
                float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
                Object scaledBitmap;
                try {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    scaledBitmap = Bitmap.createBitmap(current, 0, 0, width, height, matrix, true);
                    Result2.constructor_impl(scaledBitmap);
                } catch (Throwable e) {
                    scaledBitmap = new Result.Failure(e);
                    Result2.constructor_impl(scaledBitmap);
                }
                // On failure fallback stays null, so the caller gets null rather than the unscaled
                // original.
                if (!Result2.isFailure_impl(scaledBitmap)) {
                    fallback = scaledBitmap;
                }
                scaled = fallback;
            }
        } else {
            scaled = null;
        }
        TraceSection.end("ChooseCoverCompressUtils@c033.setImageBitmapCompressed$1$result$1$1");
        return scaled;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScaleBitmapCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ScaleBitmapCoroutine(Bitmap bitmap, IntHolder maxWidth, IntHolder maxHeight, Continuation<? super ScaleBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScaleBitmapCoroutine(this.bitmap, this.maxWidth, this.maxHeight, (Continuation) continuation);
    }
}
