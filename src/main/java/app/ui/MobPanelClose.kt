/*
 * Sends the quick reply panel close event with the conversation params plus how the panel closed,
 * wrapped in a trace section.
 */
package app.ui

/**
 * 面板关闭埋点
 */
internal suspend fun mobQuickReplyPanelClose(
    closeMethod: String,
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyPanelClose\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // closeMethod, the first parameter here, is stored unchanged as close_method.
    eventParams["close_method"] = closeMethod
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_panel_close", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyPanelClose\$1")
}
