/*
 * Deletes chat messages from search content. When the engine flag is 2, the list goes to the draft
 * session as a DELETE batch. Otherwise it goes straight to the message engine.
 */
package app.ui

object CombinedSearchContentDeleteJob {
    suspend fun deleteMessageList(engine: CombinedSearchContentEngine, list: List<ChatMessage>) {
        TraceLogger.begin("CombinedSearchContentEngine@35ee.deleteMessageList$1")
        val value = SearchContentEngineFlagHolder.engineFlag.value
        val idType = 2
        if (value == idType) {
            val draftSession: MessageSearchContentUpdateBuffer = engine.draftSession.value
            val operation = MessageOperation(list, DiffOp.DELETE)
            draftSession.processBatch(operation)
        } else {
            val messageEngine = engine.messageSearchContentEngine
            // If the flag is not 2 and no message engine exists, the list is dropped without
            // error.
            if (messageEngine != null) {
                messageEngine.deleteMessages(list)
            }
        }
        TraceLogger.end("CombinedSearchContentEngine@35ee.deleteMessageList$1")
    }
}
