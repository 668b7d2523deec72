/*
 * Success handler that reacts to a sent gift in two ways. For free-gift backpack sends it may show
 * a toast, gated by BackpackGiftUtils.trySetFlag on the backpack flag. For free-gift sends, or
 * sends of the current fans club gift, it posts DismissFansClubGuideDialogEvent on the sender's
 * data channel. The toast is tried first when the backpack setting is enabled and, only if that
 * did not show it, again for panels other than portrait, landscape and group gift; every path
 * returns ContinueResult.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.BackpackAllowSendFromNormalPanelSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.revenue.level.api.event.DismissFansClubGuideDialogEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FansClubGuideResultHandler extends SuccessResultHandler {
    /**
     * Kept to reach the gift queue sender's data channel and to show toasts in this context.
     */
    public final GiftTransactionContext transactionContext;

    public FansClubGuideResultHandler(GiftTransactionContext context) {
        super(context);
        transactionContext = context;
    }

    @Override
    public final HandlerResult process(ChainContext<SendChainState> context, SendSuccessResult result) {
        GiftSendRequest state = context.state.request.event;

        // Set once the first branch shows the toast, so the second branch cannot show it again for
        // the same send.
        boolean hasNonPortraitLandscape = false;
        if (BackpackAllowSendFromNormalPanelSetting.INSTANCE.isEnable()
                && state.getGiftBannerConfig() == BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT) {
            LazyValue walletCenter = BackpackGiftUtils.walletCenter;
            // trySetFlag gates the toast on GiftFlags.backpackFlag; when it returns false no toast
            // is shown and the flag variable stays false.
            if (BackpackGiftUtils.trySetFlag(GiftFlags.backpackFlag)) {
                BackpackGiftUtils.showToast(transactionContext, R.string.ubl);
                hasNonPortraitLandscape = true;
            }
        }

        if (!hasNonPortraitLandscape
                && state.getGiftPanelAnimation().type != GiftPanelType.GIFT_PANEL_PORTRAIT
                && state.getGiftPanelAnimation().type != GiftPanelType.GIFT_PANEL_LANDSCAPE
                && state.getGiftPanelAnimation().type != GiftPanelType.GIFT_PANEL_GROUP_GIFT
                && state.getGiftBannerConfig() == BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT) {
            LazyValue walletCenter = BackpackGiftUtils.walletCenter;
            if (BackpackGiftUtils.trySetFlag(GiftFlags.backpackFlag)) {
                BackpackGiftUtils.showToast(transactionContext, R.string.ubl);
            }
        }

        // A non-free-gift send only dismisses the guide when its gift id equals the fans club
        // gift's id; if there is no fans club gift, the dismissal is skipped as well.
        if (state.getGiftBannerConfig() != BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT) {
            Gift fansClubGift = GiftService.INSTANCE.getFansClubGift();
            if (fansClubGift == null || state.getGiftId() != fansClubGift.id) {
                return ContinueResult.INSTANCE;
            }
        }

        DataChannel dataChannel = transactionContext.giftQueueSender.getDataChannel();
        // With no data channel the dismissal is dropped without any other effect.
        if (dataChannel != null) {
            dataChannel.put(DismissFansClubGuideDialogEvent.class, Boolean.TRUE);
        }

        return ContinueResult.INSTANCE;
    }
}
