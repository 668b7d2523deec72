/*
 * Runs the handler's next link on the request between trace markers; with no next link, only the
 * markers are logged.
 */
package app.ui

internal class PromotionalCheckInsertJob(
    private val handler: BoardUpsertHandler,
    private val request: InsertBoardCheckRequest,
) {
    suspend fun execute() {
        TraceLogger.begin("PromotionalContentCheckHandlerInsert@6485.handleData$2\$liveDialog$1$1")
        handler.next?.execute(request)
        TraceLogger.end("PromotionalContentCheckHandlerInsert@6485.handleData$2\$liveDialog$1$1")
    }
}
