/*
 * Sends the quick reply panel expand event with the conversation params plus the total item count,
 * inside a trace section.
 */
package app.ui

/**
 * 面板展开埋点
 */
internal suspend fun mobQuickReplyPanelExpand(
    totalItemCount: Int,
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyPanelExpand\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // The map takes strings, so the count is converted; for example, 12 becomes "12".
    eventParams["total_item_count"] = totalItemCount.toString()
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_panel_expand", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyPanelExpand\$1")
}
