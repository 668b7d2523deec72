/*
 * Sends the quick reply edit panel cancel event with the conversation params plus the click
 * result, inside a trace begin/end section.
 */
package app.ui

/**
 * 添加面板取消埋点
 */
internal suspend fun mobQuickReplyAddPanelCancel(
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String,
    clickResult: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyAddPanelCancel\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // The map from buildEnterParams is written into here, so it must be mutable.
    eventParams["click_result"] = clickResult
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_edit_panel_cancel_click", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyAddPanelCancel\$1")
}
