/*
 * Coroutine body that turns a picked photo into a bitmap within the limits held in the given
 * params. invoke builds a fresh copy through create and runs invokeSuspend once with Unit; the
 * body has no suspension point, so it returns its result directly. A missing photo or bitmap
 * yields null. An oversized bitmap is rescaled to the limits, and one still above the byte limit
 * shows a toast but is returned anyway.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel$fetchMediaModelBitmap$bitmap$1", f = "SceneryPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchMediaBitmapLambda extends SuspendLambdaBase implements Function2 {
    public final IHostSubscription.Result.PhotoFile photoFile;

    public final IHostSubscription.Params params;

    public FetchMediaBitmapLambda(IHostSubscription.Result.PhotoFile photoFile, IHostSubscription.Params params, ContinuationHandle<? super FetchMediaBitmapLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.photoFile = photoFile;
        this.params = params;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // create copies the captured photo and params into a new instance bound to the given
        // continuation, so every invoke runs with its own state.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new FetchMediaBitmapLambda(this.photoFile, this.params, (ContinuationHandle) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchMediaBitmapLambda) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        TraceLogger.begin("SceneryPictureViewModel@1920.fetchMediaModelBitmap$bitmap$1");
        CoroutineMarkers.getSuspendedMarker();
        // Rethrows when the resume value carries a failure, before any bitmap work starts.
        ResultUtils.throwOnFailure(obj);
        IHostSubscription.Result.PhotoFile file = this.photoFile;
        if (file == null || (bitmap = file.bitmap) == null) {
            // Each exit path closes the trace section opened above, this early null return
            // included.
            TraceLogger.end("SceneryPictureViewModel@1920.fetchMediaModelBitmap$bitmap$1");
            return null;
        }
        IHostSubscription.Params params = this.params;
        // Going over either limit rescales to exactly max_width by max_height, so the aspect ratio
        // is not kept; e.g. 4000x3000 with limits of 1080x1080 becomes 1080x1080.
        if (bitmap.getWidth() > params.max_width || bitmap.getHeight() > params.max_height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, params.max_width, params.max_height, true);
        }
        // Checked after scaling, so only the final bitmap counts; at 4 bytes per pixel a 1080x1080
        // bitmap takes 4,665,600 bytes. The toast does not stop the bitmap from being returned.
        if (bitmap.getByteCount() > params.max_size) {
            ToastUtils.showRes(com.ss.android.ugc.tiktok.lite.R.string.nrl);
        }
        TraceLogger.end("SceneryPictureViewModel@1920.fetchMediaModelBitmap$bitmap$1");
        return bitmap;
    }
}
