/*
 * Sends the quick reply edit panel show event, carrying how the panel was opened alongside the
 * shared conversation params, between trace begin and end.
 */
package app.ui

/**
 * 添加面板显示埋点
 */
internal suspend fun mobQuickReplyAddPanelShow(
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String,
    openMethod: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyAddPanelShow\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // openMethod is passed through unchanged as open_method.
    eventParams["open_method"] = openMethod
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_edit_panel_show", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyAddPanelShow\$1")
}
