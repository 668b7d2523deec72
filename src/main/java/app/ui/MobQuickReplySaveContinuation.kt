/*
 * Sends the quick-reply edit panel save event with the shared entry parameters and the status code
 * as a string.
 */
package app.ui

suspend fun mobQuickReplySaveContinuation(source: String, type: String, category: String, statusCode: Int, auditStatus: Int?) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplySave$1")
    val buildEnterParams = ChatEnterReporter.instance.buildEnterParams(source, type, category)
    buildEnterParams.put("status_code", statusCode.toString())
    // A null audit status leaves the audit_status key out of the event instead of sending a
    // placeholder.
    if (auditStatus != null) {
        buildEnterParams.put("audit_status", auditStatus.toString())
    }
    ServiceLocator15.instance.getEventSender().sendEvent("im_quick_reply_edit_panel_save", buildEnterParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplySave$1")
}
