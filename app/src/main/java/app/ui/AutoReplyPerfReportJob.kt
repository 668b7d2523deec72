/*
 * Matches auto-reply messages between the old and new message lists inside a named trace section.
 */
package app.ui

suspend fun autoReplyPerfReportJob(
    oldMessages: List<ChatMessage>,
    newMessages: List<ChatMessage>
) {
    TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAutoReplyMessagePerf\$1")
    AutoReplyTracker.matchAutoReplies(oldMessages, newMessages)
    TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAutoReplyMessagePerf\$1")
}
