/*
 * Coroutine body that hands each image in a RechargeBannerMetaData to ImagePreloader4.preload and
 * returns Unit. invoke makes a fresh task through create, bound to the same metadata and the
 * caller's continuation, and runs invokeSuspend on it at once; nothing suspends. The walk covers
 * the panel background, then the image pieces of the title, then those of the subtitle. Any path
 * where a link in the chain is null is skipped.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeBannerMetaData;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceImage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.TouchPointBackground;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.touchpoint.TouchPointCommonUtilsKt$preloadImages$2", f = "TouchPointCommonUtils.kt", l = {}, m = "invokeSuspend")
public final class RechargeBannerImagePreloadTask extends SuspendLambda implements Function2 {

    // Captured once and shared, read-only, by every copy create makes.
    public final RechargeBannerMetaData $bannerMetaData;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is used only as create's first parameter, which ignores it.
        return ((RechargeBannerImagePreloadTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 in the super call matches Function2.
    public RechargeBannerImagePreloadTask(RechargeBannerMetaData rechargeBannerMetaData, Continuation<? super RechargeBannerImagePreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$bannerMetaData = rechargeBannerMetaData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each call keeps separate runs from sharing coroutine state.
        RechargeBannerImagePreloadTask rechargeBannerImagePreloadTask = new RechargeBannerImagePreloadTask(this.$bannerMetaData, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) rechargeBannerImagePreloadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List<TextPiece> pieces;
        List<TextPiece> pieces2;
        TraceLogger.begin("TouchPointCommonUtilsKt@d5f2.preloadImages$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure resume value is rethrown here, so no preload starts.
        ResultKt.throwOnFailure(obj);
        // The background is preloaded only when both panelBackground and its image are set.
        TouchPointBackground touchPointBackground = this.$bannerMetaData.panelBackground;
        if (touchPointBackground != null) {
            ImageModel imageModel = touchPointBackground.image;
            if (imageModel != null) {
                ImagePreloader4.preload(imageModel);
            }
        }
        // The title here is plain Text, so pieces are read straight from it. Only pieces whose
        // imageValue carries an imageModel are preloaded; for example, three pieces with one image
        // give one call.
        Text text = this.$bannerMetaData.title;
        if (!(text == null || (pieces = text.pieces) == null)) {
            for (TextPiece textPiece : pieces) {
                TextPieceImage textPieceImage = textPiece.imageValue;
                if (textPieceImage != null) {
                    ImageModel imageModel2 = textPieceImage.imageModel;
                    if (imageModel2 != null) {
                        ImagePreloader4.preload(imageModel2);
                    }
                }
            }
        }
        // The subtitle follows the same rules with its own pieces2 local.
        Text text2 = this.$bannerMetaData.subTitle;
        if (!(text2 == null || (pieces2 = text2.pieces) == null)) {
            for (TextPiece textPiece2 : pieces2) {
                TextPieceImage textPieceImage2 = textPiece2.imageValue;
                if (textPieceImage2 != null) {
                    ImageModel imageModel3 = textPieceImage2.imageModel;
                    if (imageModel3 != null) {
                        ImagePreloader4.preload(imageModel3);
                    }
                }
            }
        }
        // The trace end comes after all three paths, and the result is Unit.
        Unit unit4 = Unit.INSTANCE;
        TraceLogger.end("TouchPointCommonUtilsKt@d5f2.preloadImages$2");
        return unit4;
    }
}
