/*
 * Singleton error consumer for the end-card dependency load. When the full-to-half setting is on
 * and the finish info allows animation, it falls back to loading the blur image from its URL
 * model. Otherwise it shows the plain end page and ends the flow without a card.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting;

public final class LiveEndCardErrorHandler<T> implements ValueConsumer {
    public static final LiveEndCardErrorHandler INSTANCE = new LiveEndCardErrorHandler<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("LiveEndCardManager@456f.tryInitAllDependencies$2");
        EndLiveCardInfo liveCardEnd;
        if (LiveEndPageFullToHalfOptSetting.INSTANCE.isEnable() && (liveCardEnd = FinishCardFlow.finishInfo) != null
                && liveCardEnd.enableAnimation) {
            LiveLogger.logInfo("LiveFinishSmallCardManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tryInitAllDependencies: error ").append(error)));
            ImageModel urlModel = FinishCardFlow.blurImage;
            // A model with no URLs cannot be loaded, so it goes straight to the image failure
            // path.
            if (urlModel == null || urlModel.getUrls() == null || urlModel.getUrls().isEmpty()) {
                FinishCardFlow.onImageLoadFailed();
            } else {
                // The main scheduler is set after the transform step. Success goes to
                // LiveEndCardBitmapHandler and errors go to LiveEndCardImageErrorHandler.
                ImageBitmapLoader.load(urlModel)
                        .scheduleOn(BackgroundScheduler.get())
                        .transform(ImageTransformer.INSTANCE)
                        .scheduleOn(MainScheduler.get())
                        .subscribe(LiveEndCardBitmapHandler.INSTANCE, LiveEndCardImageErrorHandler.INSTANCE);
            }
        } else {
            // On the non-animated path the end page is shown on the primary fragment, if there is
            // one, before the card flow ends.
            LivePlayFragment fragment = FinishCardFlow.primaryFragment;
            if (fragment != null) {
                fragment.showEndPage(true, null);
            }
            FinishCardFlow.finishWithoutCard();
        }
        TraceLogger.end("LiveEndCardManager@456f.tryInitAllDependencies$2");
    }
}
