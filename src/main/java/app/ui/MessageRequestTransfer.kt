/*
 * Moves conversations out of stranger state. Each id is resolved first from the memory cache, then
 * from the supplied map, then from the database. A conversation the predicate rejects counts as
 * already transferred. Otherwise the database transfer runs and, on success, the in-memory copy
 * has stranger and risky cleared and is written back to the cache. After the loop, the callback is
 * invoked once with the overall outcome, and the returned list holds every id processed.
 */
package app.ui

internal class MessageRequestTransfer<T>(
    private val conversationIndexes: Map<String, Pair<Long, Int>>,
    private val manager: MessageRequestManager,
    private val conversations: Map<String, Conversation>,
    private val predicate: (Conversation) -> Boolean,
    private val callback: ((RefundErrorInfo) -> Unit)?
) : ConversationTransferable {

    override fun transferStrangers(): List<String> {
        val transferredIds = mutableListOf<String>()
        val filteredIndexes = conversationIndexes.toMutableMap()
        var failedTransferCount = 0

        // Every key ends up in transferredIds: found, skipped, failed or not found at all. For
        // example, ids a (already moved), b (transfer fails) and c (found nowhere) all return, and
        // the callback gets DB_ERROR with count 1.
        conversationIndexes.keys.forEach { id ->
            val dbConversation = manager.syncState.getConversationCache().memoryCache.get(id)
            val memConversation = dbConversation ?: conversations[id]
            val finalConversation =
                memConversation ?: manager.storeProvider.store().conversationDao().query(id, true)
            if (finalConversation != null) {
                // A false predicate means the conversation no longer needs moving, so no database
                // write is made.
                if (!predicate(finalConversation)) {
                    // db already transferred
                    ImLogger.logTagged(
                        manager.session.logger(),
                        "MessageRequestManager",
                        "find db already transferred, do not transfer anymore, id:$id"
                    )
                    transferredIds.add(id)
                    filteredIndexes.remove(id)
                    return@forEach
                }
                ImLogger.logTagged(manager.session.logger(), "MessageRequestManager", "find db stranger conversation, do transfer")
                val result = manager.storeProvider.store().conversationDao().transferStranger(id, true)
                // The in-memory flags are cleared and cached only when the database transfer
                // succeeds. A failure is counted.
                if (result) {
                    with(finalConversation) {
                        stranger = false
                        risky = false
                    }
                    manager.syncState.getConversationCache().memoryCache.update(finalConversation)
                }
                if (!result) {
                    // transfer error
                    ImLogger.logTagged(manager.session.logger(), "MessageRequestManager", "transfer db failed, id:$id")
                    failedTransferCount++
                }
            }
            transferredIds.add(id)
        }
        // One failure is enough to make the whole callback a DB_ERROR that carries the failure
        // count. A null callback skips notification.
        if (failedTransferCount > 0) {
            val reason = "transfer db failed, failedTransferCount:$failedTransferCount"
            ImLogger.logTagged(manager.session.logger(), "MessageRequestManager", reason)
            callback?.invoke(
                ErrorState(
                    ErrorCode.DB_ERROR,
                    reason
                )
            )
        } else {
            callback?.invoke(Success(null))
        }
        return transferredIds
    }
}
