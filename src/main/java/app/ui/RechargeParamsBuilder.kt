/*
 * Builds custom recharge params from a diamond package and the list extras, returning null when
 * the extras are absent.
 */
package app.ui

import com.bytedance.android.live.wallet.data.model.wallet.CustomRechargeParams
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.tracking.TrackingEventV3Data
import webcast.api.profit.ListV3Result
import webcast.data.FXRate

internal object RechargeParamsBuilder {
    fun buildRechargeParams(
        diamond: Diamond,
        i: Int,
        extra: ListV3Result.Extra?,
        data: TrackingEventV3Data
    ): CustomRechargeParams? {
        var needDisplayFxRate: FXRate? = null
        if (extra == null) return null

        // Only when multi-currency display is on, this takes the first FX rate whose fromCurrency
        // equals the currency of the diamond's first price; otherwise the rate stays null.
        if (extra.needDisplayMultiCurrency) {
            val iterator: Iterator<*> = extra.multiCurrencyDisplayFxRateList.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val next = iterator.next()
                val fromCurrency = (next as FXRate).fromCurrency
                val diamondCurrencyPrice = diamond.currencyPrice
                // If the diamond has no price list, the comparison is against null.
                if (fromCurrency == (if (diamondCurrencyPrice == null) null else (ListUtils10.firstOrNull(
                        diamondCurrencyPrice
                    )?.currency))) {
                    needDisplayFxRate = next
                    break
                }
            }
        }
        // Passes the diamond id as a string, i unchanged, and the first currency price from
        // ListUtils10.firstOrNull.
        return CustomRechargeParams(
            diamond.id.toString(), i, ListUtils10.firstOrNull(
                diamond.currencyPrice
            ), extra.minCustomizedDiamondCnt,
            extra.maxCustomizedDiamondCnt, extra.voucherListV3, extra.frequentDiamondCounts,
            extra.frequentDiamondCurrencyAmount, data, needDisplayFxRate
        )
    }
}
