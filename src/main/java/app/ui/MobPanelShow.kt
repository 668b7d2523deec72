/*
 * Sends the quick reply panel show event with the conversation params and the total item count,
 * bracketed by trace begin and end.
 */
package app.ui

/**
 * 面板显示埋点
 */
internal suspend fun mobQuickReplyPanelShow(
    totalItemCount: Int,
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyPanelShow\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // A count of 0 is still sent, as "0".
    eventParams["total_item_count"] = totalItemCount.toString()
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_panel_show", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyPanelShow\$1")
}
