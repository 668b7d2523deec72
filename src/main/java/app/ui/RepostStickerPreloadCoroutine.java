/*
 * Coroutine body that starts an image load for a sticker's UrlModel so the image is fetched ahead
 * of use. The result is discarded through NoopDownloadCallback. It neither suspends nor waits for
 * the load: it submits the request and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.interaction.RepostDMStickerRepository$preloadStickerImage$1$1", f = "RepostDMStickerRepository.kt", l = {}, m = "invokeSuspend")
public final class RepostStickerPreloadCoroutine extends SuspendLambda implements Function2 {
    // The sticker image source, copied into each new instance made by create.
    public final UrlModel model;

    public RepostStickerPreloadCoroutine(UrlModel urlModel, Continuation<? super RepostStickerPreloadCoroutine> continuation) {
        super(2, continuation);
        this.model = urlModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepostStickerPreloadCoroutine(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("RepostDMStickerRepository@38f1.preloadStickerImage$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // toImageUrlModel keeps the full URL list rather than only the first one. A null model
        // becomes a request with an empty uri and no URLs.
        ImageRequestBuilder requestBuilder = ImageRequestFactory.load(ImageUrlFactory.toImageUrlModel(this.model));
        // Asks for 32-bit ARGB bitmaps for the loaded image.
        requestBuilder.bitmapConfig = Bitmap.Config.ARGB_8888;
        // All outcomes are ignored, so a failed preload is not reported here.
        requestBuilder.submitWithTransformer(new NoopDownloadCallback());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RepostDMStickerRepository@38f1.preloadStickerImage$1$1");
        return unit;
    }
}
