package app.ui

/** 直播卡片链路参数 —— live_card_state 等 */
data class LiveCardLinkParams(
    val liveCardState: String,
    val liveCardTotalDuration: Long,
    val liveCardRequestDuration: Long,
    val liveCardRenderDuration: Long,
    val liveCardCacheState: String,
    val liveCardExtra: String
)
