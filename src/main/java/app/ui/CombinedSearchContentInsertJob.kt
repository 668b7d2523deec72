/*
 * Inserts chat messages into search content. When the engine flag is 2, the list is queued in the
 * draft session as an INSERT batch. For any other flag, the message engine inserts it directly.
 */
package app.ui

object CombinedSearchContentInsertJob {
    suspend fun insertMessageList(engine: CombinedSearchContentEngine, list: List<ChatMessage>) {
        TraceLogger.begin("CombinedSearchContentEngine@35ee.insertMessageList$1")
        val value = SearchContentEngineFlagHolder.engineFlag.value
        val idType = 2
        if (value == idType) {
            val draftSession: MessageSearchContentUpdateBuffer = engine.draftSession.value
            val operation = MessageOperation(list, DiffOp.INSERT)
            draftSession.processBatch(operation)
        } else {
            val messageEngine = engine.messageSearchContentEngine
            // A null message engine means the insert is skipped silently.
            if (messageEngine != null) {
                messageEngine.insertMessages(list)
            }
        }
        TraceLogger.end("CombinedSearchContentEngine@35ee.insertMessageList$1")
    }
}
