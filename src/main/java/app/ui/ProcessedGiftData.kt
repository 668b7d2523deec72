/*
 * Groups a gift panel context, its processed panel list and optional real-time update parameters.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftRealTimeUpdateParams

import java.util.LinkedList

data class ProcessedGiftData(
    val context: GiftPanelContext,
    val processedPanels: LinkedList<BaseGiftItem2<out LinkBase>>,
    val realTimeUpdateParams: GiftRealTimeUpdateParams?
)
