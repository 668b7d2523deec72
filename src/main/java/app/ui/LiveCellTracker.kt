/*
 * Builds the livesdk_live_cell_expansion event from card types: getContainerName and
 * getContainerLines map each CardType to a label and a line code, and trackExpansion and trackShow
 * fill the same six parameters before sending through EventTracker.trackEventAll.
 */
package app.ui

/**
 * 直播 Cell 展开与展示埋点工具。
 */
object LiveCellTracker {

    @JvmStatic
    fun getContainerLines(feedCardType: CardType): String {
        // Branches on the card's display area, not its type; any area other than the three listed
        // gives an empty string.
        return when (feedCardType.getDisplayArea()) {
            AdCardType -> "1"
            PreviewCardType -> "2"
            LiveCardType -> "3"
            else -> ""
        }
    }

    @JvmStatic
    fun getContainerName(feedCardType: CardType): String {
        return when (feedCardType) {
            CardType.EC_LIVE_FEED_CARD -> "EC native card"
            CardType.EC_PREVIEW_CARD_INFO -> "EC promo info"
            CardType.EC_LIVE_INFO -> "EC 1-line content"
            CardType.EC_AD_CARD -> "EC lynx card"
            CardType.PROGRAMMED_LIVE_INFO -> "PGC schedule"
            else -> ""
        }
    }

    @JvmStatic
    fun trackExpansion(data: PreviewLiveContextData?) {
        // No event is sent when data or its showingComponents is null, or when the list is empty.
        val showingComponents = data?.showingComponents ?: return
        val componentList = showingComponents.toList()
        if (componentList.isEmpty()) return

        // 用逗号拼接所有可见区域名
        val containerName = componentList.joinToString(",") { getContainerName(it) }

        // 展示行数
        val containerLines = componentList.joinToString(",") { getContainerLines(it) }

        // For showingComponents [EC_LIVE_FEED_CARD, EC_AD_CARD], container_name is EC native
        // card,EC lynx card, and container_lines holds one code per component in the same order.
        val params = ParamsBuilder().apply {
            putSanitized("container_name", containerName)
            putSanitized("container_lines", containerLines)
            putSanitized("click_type", "click")
            putSanitized("enter_from_merge", data.enterFromMerge ?: "")
            // putObject takes the value first and the key second, the reverse of putSanitized.
            putObject(data.liveRoom?.id ?: "", "room_id")
            putSanitized("anchor_id", data.liveRoom?.owner?.getUid() ?: "")
        }
        EventTracker.trackEventAll("livesdk_live_cell_expansion", params.params)
    }

    @JvmStatic
    fun trackShow(feedCardType: CardType, data: PreviewLiveContextData?) {
        val params = ParamsBuilder().apply {
            putSanitized("container_name", getContainerName(feedCardType))
            putSanitized("container_lines", getContainerLines(feedCardType))
            // Same event name as trackExpansion, told apart by click_type; here a null data still
            // sends the event, with empty ids.
            putSanitized("click_type", "show")
            putSanitized("enter_from_merge", data?.enterFromMerge ?: "")
            putObject(data?.liveRoom?.id ?: "", "room_id")
            putSanitized("anchor_id", data?.liveRoom?.owner?.getUid() ?: "")
        }
        EventTracker.trackEventAll("livesdk_live_cell_expansion", params.params)
    }
}
