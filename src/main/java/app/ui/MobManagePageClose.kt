/*
 * Sends the quick reply manage page close event with only the conversation params from
 * buildEnterParams, bracketed by a trace section.
 */
package app.ui

/**
 * 关闭管理页埋点
 */
internal suspend fun mobQuickReplyManagePageClose(
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyManagePageClose\$1")
    // No extra key is added before sending.
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_manage_page_close", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyManagePageClose\$1")
}
