/*
 * Pairs a coin-consumption input with its consume options for the pre-consume step.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput

data class PreLiveCoinConsumptionInterceptorChainData(
    val input: LiveCoinConsumptionInput,
    val localData: ConsumeOptions
)
