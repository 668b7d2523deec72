/*
 * Sticker component for donation stickers. It reports the DONATION type, builds a
 * DonationStickerPresenter as the controller for a model, and clones a model under a new id. The
 * constructor resolves a service from the locator and passes both the service and the locator to
 * the base component. The context, container and stickerStore fields used in createController are
 * inherited from that base.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

public final class DonationStickerHandler extends BaseStickerComponent<DonationStickerModel> {

    @Override
    public final BaseStickerView<StickerModel> createController(StickerModel stickerModel, StickerConfig stickerConfig, LifecycleOwner lifecycleOwner) {
        // The double cast through the raw BaseStickerView type lets the presenter be returned as
        // BaseStickerView<StickerModel>. The model must be a DonationStickerModel, or the earlier
        // cast throws.
        return (BaseStickerView<StickerModel>) (BaseStickerView) new DonationStickerPresenter(
                context,
                (DonationStickerModel) stickerModel,
                container,
                stickerConfig,
                lifecycleOwner,
                stickerStore
        );
    }

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.DONATION;
    }

    /**
     * Rebuilds the model with every base field and every donation field carried over, replacing
     * only the base id. For example, a sticker with id 3 copied with id 8 keeps its position,
     * size, timing and donation data but reports id 8.
     */
    @Override
    public final StickerModel copyWithId(StickerModel src, int id) {
        DonationStickerModel source = (DonationStickerModel) src;
        BaseStickerModel baseStickerModel = source.getBaseStickerModel();
        return source.copy(
                baseStickerModel.copy(
                        id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left,
                        baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                        baseStickerModel.width, baseStickerModel.height,
                        baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth,
                        baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                        baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
                        baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                        baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                        baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                        baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange
                ),
                source.visible,
                source.clickable,
                source.name,
                source.iconUri, source.donateLink,
                source.addTime, source.orgId, source.orgType,
                source.fundraiserId
        );
    }

    public DonationStickerHandler(Context context, FrameLayout container, FrameLayout previewContainer, LifecycleOwner lifecycleOwner, ServiceLocator14 serviceLocator14) {
        // StickerServices.getService is called on the same locator that is also passed on as the
        // last argument.
        super(context, container, previewContainer, lifecycleOwner, StickerServices.getService(serviceLocator14), serviceLocator14);
    }
}
