/*
 * Sends the quick reply delete dialog click event with the conversation params and the clicked
 * option, bracketed by a trace section.
 */
package app.ui

/**
 * 删除确认弹窗点击埋点
 */
internal suspend fun mobQuickReplyDeleteDialogClick(
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String,
    clickType: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyDeleteDialogClick\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // This is the only key added; the rest come from buildEnterParams.
    eventParams["click_type"] = clickType
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_delete_dialog_click", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyDeleteDialogClick\$1")
}
