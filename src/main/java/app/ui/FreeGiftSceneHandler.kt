/*
 * Intercepts a first-popup free-gift send that no balance can pay for, and opens the gift dialog
 * on the matching backpack item instead.
 */
package app.ui

import com.bytedance.android.live.gift.GiftService
import com.ss.android.ugc.tiktok.lite.R

class FreeGiftSceneHandler(val giftContext: GiftTransactionContext) : InterceptorBase(giftContext) {
    override fun process(chain: ChainContext3<PreTransactionChainData>): HandlerResult2 {
        val event = chain.data.giftSendEvent
        if (!event.isFavouriteEnabled || event.giftBannerConfig != BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT) {
            return ContinueResult2
        }
        if (event.giftGalleryTag != "first_popup_new" && event.giftGalleryTag != "first_popup") {
            return ContinueResult2
        }
        val item = BackpackGiftUtils.findSendableBagItem(event)
        if (item == null) {
            return ContinueResult2
        }
        event.giftSendCallback = BackpackSendScene.NONE
        GiftService.instance.openGiftDialog("match", item.itemType, item.itemId, null)
        // The tip toast shows only the first time the flag switches from false to true.
        if (BackpackGiftUtils.trySetFlag(FeatureFlags124.freeGiftTipShown)) {
            BackpackGiftUtils.postOnMainThread(giftContext, R.string.ubm)
        }
        // Intercepting makes runPreChain return true, so the later pre handlers do not run.
        return InterceptResult8
    }
}
