/*
 * Shows a toast after a local-currency gift is sent. The toast uses the gift found by the shared
 * PromotionGlobalState gift id and a bonus coin count that FirstRechargeBonusCoinLambda computes
 * on the default dispatcher. The shared send and pending counts choose the message. All four
 * PromotionGlobalState fields are reset afterwards, so they must be set before run is called.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

class FirstRechargeGiftSuccessLambda {
    suspend fun run() {
        TraceLogger.begin("FirstRechargeGiftHelper@3b58.onSendLocalCurrencyGiftSuccess\$1")
        val gift = ServiceLocator26.getService(IGiftService::class.java)
            .findGiftById(PromotionGlobalState.giftId)
        val giftName = gift?.name
        val bonusCoinCount = withContext(CoroutineDispatchers.default) {
            FirstRechargeBonusCoinLambda().run()
        }
        // Example: a bonus of 10 and a send count of 3 give extraCoin 7 and the plural message. A
        // bonus of 2 gives -1, which falls through to the plain message when a gift name exists.
        val extraCoin = bonusCoinCount - PromotionGlobalState.sendCount
        val displayCoin = maxOf(extraCoin, 0)
        val toastMessage = when {
            extraCoin > 0 && PromotionGlobalState.sendCount > 0 && ViewUtils.isNonEmptyText(giftName) ->
                DisplayUtils3.getQuantityStringFormatted(
                    R.plurals.sq,
                    extraCoin,
                    giftName,
                    PromotionGlobalState.sendCount,
                    displayCoin
                )
            PromotionGlobalState.sendCount > 0 && ViewUtils.isNonEmptyText(giftName) ->
                DisplayUtils3.getStringFormatted(
                    R.string.uc3,
                    giftName,
                    PromotionGlobalState.sendCount
                )
            PromotionGlobalState.pendingCount > 0 ->
                DisplayUtils3.getQuantityStringFormatted(
                    R.plurals.sp,
                    PromotionGlobalState.pendingCount,
                    PromotionGlobalState.pendingCount
                )
            else -> ""
        }
        ToastUtils.show(toastMessage)
        // The reset runs for whichever message was chosen, including the empty one.
        PromotionGlobalState.sendCount = 0
        PromotionGlobalState.giftId = 0L
        PromotionGlobalState.dismissCount = 0
        PromotionGlobalState.pendingCount = 0
        TraceLogger.end("FirstRechargeGiftHelper@3b58.onSendLocalCurrencyGiftSuccess\$1")
    }
}
