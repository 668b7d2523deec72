/*
 * Builds the chat entry parameters from source, type and category and sends them as the
 * quick-reply manage click event, between trace begin and end marks.
 */
package app.ui

suspend fun mobQuickReplyClickManageContinuation(source: String, type: String, category: String) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyClickManage$1")
    val buildEnterParams = ChatEnterReporter.instance.buildEnterParams(source, type, category)
    ServiceLocator15.instance.getEventSender().sendEvent("im_quick_reply_manage_click", buildEnterParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyClickManage$1")
}
