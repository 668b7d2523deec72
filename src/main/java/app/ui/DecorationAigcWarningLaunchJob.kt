/*
 * Forwards the check request to the handler's next link inside a trace span; when next is null
 * nothing runs, but both trace markers still log.
 */
package app.ui

internal class DecorationAigcWarningLaunchJob(
    private val handler: DecorationSmbReviewDisclaimerCheckHandler,
    private val request: InsertBoardCheckRequest,
) {
    suspend fun execute() {
        TraceLogger.begin("DecorationAigcWarningDialogCheckHandler@d215.launchNextHandler$1")
        handler.next?.execute(request)
        TraceLogger.end("DecorationAigcWarningDialogCheckHandler@d215.launchNextHandler$1")
    }
}
