/*
 * Passes the request to the handler after this one in the chain, bracketed by trace begin and end;
 * a null next skips execution.
 */
package app.ui

internal class DecorationPromotionalCheckJob(
    private val handler: RecommendBoardHandler,
    private val request: InsertBoardCheckRequest,
) {
    suspend fun execute() {
        TraceLogger.begin("DecorationPromotionalContentCheckHandler@a39b.handleData$2\$liveDialog$1$1")
        handler.next?.execute(request)
        TraceLogger.end("DecorationPromotionalContentCheckHandler@a39b.handleData$2\$liveDialog$1$1")
    }
}
