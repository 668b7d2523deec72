/*
 * Reads the UG points gift info from the gift list result and the wallet score. Each getter yields
 * null or 0 when any link in its chain is missing. It also holds a settable data channel, a
 * countdown task and a boolean setting key.
 */
package app.ui

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.wallet.IWalletCenter
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Helpers for the UG points gift: wallet score and points gift info.
 */
object PointsGiftHelper {

    var dataChannel: DataChannel? = null

    /**
     * The wallet service is looked up on first use.
     */
    private val walletCenter = lazy {
        ServiceRegistry.getService(IWalletCenter::class.java)
    }

    var countdownTask: UgPointsGiftCountdownTask? = null

    val pointsGiftStartedKey = LiveSettingKey<Boolean>("live_ug_points_gift_started", BooleanTypeToken4().type)

    fun getPointsGiftInfo(): GiftsInfo.UGPointsGiftInfo? {
        val result = GiftService.instance.getGiftListResult()
        return result?.giftsInfo?.pointsGiftInfo
    }

    fun getBalanceScore(): Long {
        return walletCenter.value?.getBalanceStruct()?.getUserBalance()?.getScore() ?: 0L
    }
}
