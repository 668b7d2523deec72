/*
 * Writes changed chat messages to search content, routed by the engine flag. A value of 2 batches
 * them into the draft session. Any other value passes them to the message engine, if one exists.
 */
package app.ui

object CombinedSearchContentUpdateJob {
    // Updates are written the same way as inserts.
    suspend fun updateMessageList(engine: CombinedSearchContentEngine, list: List<ChatMessage>) {
        TraceLogger.begin("CombinedSearchContentEngine@35ee.updateMessageList$1")
        val value = SearchContentEngineFlagHolder.engineFlag.value
        val idType = 2
        if (value == idType) {
            val draftSession: MessageSearchContentUpdateBuffer = engine.draftSession.value
            val operation = MessageOperation(list, DiffOp.INSERT)
            draftSession.processBatch(operation)
        } else {
            // When this is null, the changed messages are skipped without error, just as with
            // inserts and deletes.
            val messageEngine = engine.messageSearchContentEngine
            if (messageEngine != null) {
                messageEngine.insertMessages(list)
            }
        }
        TraceLogger.end("CombinedSearchContentEngine@35ee.updateMessageList$1")
    }
}
