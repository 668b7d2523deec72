/*
 * Decides, before a transaction, how a backpack gift send goes ahead, working on the panel state
 * in the chain data. A banner scene that is already set skips the other checks. Otherwise the
 * matching bag item decides between two outcomes: open the gift dialog and stop the chain, or tag
 * the panel for a free-gift send. Only the open-dialog branch returns InterceptResult8; every
 * other path continues.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.BackpackGiftOpenPanelEnterFromList;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.BackpackGiftSendEnableEnterFromList;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.BackpackGiftSendForceDiamondCount;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.BagItem;

/**
 * Pre-transaction interceptor that evaluates backpack gift policies.
 * Determines whether a backpack gift should be sent directly, redirected
 * to open the gift dialog, or just adjusted in the panel configuration.
 */
public final class BackpackGiftInterceptor extends InterceptorBase {

    /**
     * Stored apart from the base class's env so that showTip can receive it; both hold the same
     * context.
     */
    public final GiftTransactionContext transactionContext;

    public BackpackGiftInterceptor(GiftTransactionContext context) {
        super(context);
        this.transactionContext = context;
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) {
        GiftPanelState3 panelState = chain.data.panelState;

        // A scene other than NONE or null means the send mode is already chosen, so only the
        // diamond-count setting is applied again before the chain continues.
        if (panelState.getGiftBannerConfig() != BackpackSendScene.NONE
                && panelState.getGiftBannerConfig() != null) {
            if (panelState.getGiftBannerConfig() == BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT) {
                BackpackGiftSendForceDiamondCount forceDiamondCount = BackpackGiftSendForceDiamondCount.INSTANCE;
                if (forceDiamondCount.isEnable()) {
                    panelState.setGiftGalleryIndex(0);
                }
            }
            return ContinueResult2.INSTANCE;
        }

        // When the panel has no bag item, it is a normal gift and none of the backpack rules below
        // apply.
        BagItem bagItem = BackpackGiftUtils.findBagItem(panelState);
        if (bagItem == null) {
            return ContinueResult2.INSTANCE;
        }

        BackpackGiftOpenPanelEnterFromList openPanelConfig = BackpackGiftOpenPanelEnterFromList.INSTANCE;
        if (openPanelConfig.isEnable(panelState.getSource())) {
            GiftService.LLILL.openGiftDialog("match", bagItem.itemType, bagItem.itemId, null);
            // The tip is shown only when trySetFlag returns true for the wallet flag; the dialog
            // opens and the chain stops either way.
            if (BackpackGiftUtils.trySetFlag(TipFlags.walletFlag)) {
                BackpackGiftUtils.showTip(transactionContext, R.string.ubm);
            }
            return InterceptResult8.INSTANCE;
        }

        BackpackGiftSendEnableEnterFromList sendConfig = BackpackGiftSendEnableEnterFromList.INSTANCE;
        if (sendConfig.isEnable(panelState.getSource())) {
            // Sets the same free-gift scene the first branch checks for, then applies the same
            // diamond-count rule.
            panelState.setGiftSendCallback(BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT);
            BackpackGiftSendForceDiamondCount forceDiamondCount = BackpackGiftSendForceDiamondCount.INSTANCE;
            if (forceDiamondCount.isEnable()) {
                panelState.setGiftGalleryIndex(0);
            }
            return ContinueResult2.INSTANCE;
        }

        return ContinueResult2.INSTANCE;
    }
}
