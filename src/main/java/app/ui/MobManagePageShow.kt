/*
 * Sends the quick reply manage page show event with just the conversation params, bracketed by
 * trace begin and end.
 */
package app.ui

/**
 * 显示管理页埋点
 */
internal suspend fun mobQuickReplyManagePageShow(
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyManagePageShow\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // The map is sent exactly as buildEnterParams built it.
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_manage_page_show", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyManagePageShow\$1")
}
