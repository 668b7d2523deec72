/*
 * Handles leaving the assistant chat by reporting an exit event, then clearing the reported-id
 * sets so the next visit reports afresh.
 */
package app.ui

fun aiChatExitJob() {
    TraceLogger.begin("IMSmartReplyAnalysis@3a3f.onAIAsstChatExit\$1")
    val sessionId = SessionIdProvider.getCurrentId()
    // First enter is "1" only when the session id differs from the one saved by the previous exit.
    val isFirstEnter = AutoReplyTracker.lastSessionId != sessionId
    AutoReplyTracker.lastSessionId = sessionId
    
    val params = mapOf(
        Pair("enter_from", "notification_page"),
        Pair("is_first_enter", if (isFirstEnter) "1" else "0")
    )
    
    AutoReplyTracker.trackEvent("ttsocial_aiasst_chat_exit", params)
    
    val reportedIds = AutoReplyTracker.reportedIds
    synchronized(reportedIds) {
        reportedIds.clear()
    }
    
    IMMarkdownAnalysis.clearReportedIds()
    TraceLogger.end("IMSmartReplyAnalysis@3a3f.onAIAsstChatExit\$1")
}
