/*
 * Writes gift-subscription limit figures into an event-log builder, reading from a recommend-panel
 * state and a send state that may each be null. Each report method puts its values under fixed
 * keys, and every missing piece of state along a chain falls back to zero rather than failing.
 */
package app.ui

class GiftSubLimitReporter(
    val anchorState: RecommendPanelState?,
    val sendState: GiftSendState?,
    val eventTransform: (EventLogBuilder) -> EventLogBuilder
) {

    /**
     * Counts the users loaded for one recommend type, giving 0 when the anchor state, its page
     * map, the entry for that type or its users list is absent.
     */
    fun countRecommended(recommendType: Int): Int {
        return anchorState
            ?.pageStates
            ?.get(recommendType)
            ?.users
            ?.size
            ?: 0
    }

    fun reportMaxQuantity(builder: EventLogBuilder) {
        // The price comes from one template: the first whose packageId equals the anchor state's
        // packageId, else the first default package, else the first in the list; an empty or
        // missing list leaves the price at 0.
        val giftPrice: Long =
            sendState?.sendPanelData
                ?.specificPanelData
                ?.templates
                ?.let { templates ->
                    val currentPackageId = anchorState?.packageId

                    templates.firstOrNull { it.packageId == currentPackageId }
                        ?: templates.firstOrNull { it.isDefaultPackage }
                        ?: templates.getOrNull(0)
                }
                ?.usdPriceAmountMicros
                ?: 0L

        val amlLimitUsdMicros = sendState?.sendPanelData?.amlLimitUsdMicros ?: 0L

        // Integer division floors the count, e.g. a limit of 10,000,000 micros over a price of
        // 3,000,000 gives 3; a zero price writes "0" instead of dividing by zero.
        builder.putValue(
            value = if (giftPrice == 0L) 0L.toString() else (amlLimitUsdMicros / giftPrice).toString(),
            key = "max_limited_quantity"
        )
    }

    /**
     * Writes three counts, one per recommend type, each 0 when that type has no loaded page.
     */
    fun reportMoreQuantities(builder: EventLogBuilder) {
        builder.putValue(
            value = countRecommended(4),  // Gifter 类型
            key = "more_gifter_quantity"
        )

        builder.putValue(
            value = countRecommended(5),  // Viewer 类型
            key = "more_viewer_quantity"
        )

        builder.putValue(
            value = countRecommended(1),  // Friend 类型
            key = "more_friend_quantity"
        )
    }

    fun reportMaxMoney(builder: EventLogBuilder) {
        // The limit is passed through PriceUtil.microsToBigDecimal before being written as a
        // string, and is 0 when the send panel data is missing.
        val maxMoneyLimit = sendState?.sendPanelData?.amlLimitUsdMicros ?: 0L
        builder.putValue(
            value = PriceUtil.microsToBigDecimal(maxMoneyLimit).toString(),
            key = "max_limited_money"
        )
    }
}
