/*
 * Loads messages for the given ids, pauses 500 ms, then splits them by type. The matching ones are
 * added to the cover manager, which also drops the given cache keys; the rest are flagged and
 * force-refreshed through their conversation's callback.
 */
package app.ui

import kotlinx.coroutines.delay

class AwemeStatusQueryJob(
    private val ids: List<Long>,
    private val cacheKeys: Set<String>,
) {
    suspend fun run() {
        MethodTrace.begin("AwemeStatusViewModel@fcd9.queryAwemes$2")
        val messages = ImServiceHolder.getImService(ImMessageRepository.HOLDER)
            .fetchMessagesSuspend(ids)
        delay(500L)
        // Messages of types 8, 11 and 1025 go to the cover manager, the rest are refreshed directly
        val allowed = mutableListOf<ChatMessage4>()
        val notAllowed = mutableListOf<ChatMessage4>()
        messages.forEach { message ->
            val type = message.msgType
            if (type == 8 || type == 11 || type == 1025) {
                allowed.add(message)
            } else {
                notAllowed.add(message)
            }
        }
        val pair = Pair(allowed, notAllowed)
        val validMessages = pair.first
        val invalidMessages = pair.second

        val coverManager = AwemeCoverManagerHolder.getCoverManager()
        if (coverManager != null) {
            val billValues = validMessages.map { it.msgId }
            coverManager.addCovers(validMessages, false)
            // Both steps are skipped when no cover manager is registered, so the keys then stay in
            // place.
            coverManager.clearCovers(cacheKeys)
        }

        val msgIds = invalidMessages.map { it.msgId }
        // Only the first message's conversation is read, so all remaining messages are refreshed
        // under it; an empty list skips the whole refresh.
        val conversationId = invalidMessages.firstOrNull()?.conversationId
        if (conversationId != null) {
            val refreshDelegate = ConversationRefreshDelegate.getInstance()
            val refreshManager = refreshDelegate.manager
            // Flag each message before forcing a refresh
            invalidMessages.forEach { message ->
                message.putLocalCache(505, true)
            }
            notifyMessages(RefreshReason("force refresh message"), invalidMessages)
            val map = refreshManager.callbacks
            var callback = map[conversationId]
            // A missing callback is created and stored in the shared map, so later refreshes of
            // this conversation reuse it.
            if (callback == null) {
                callback = BindingHolderAp(conversationId)
                map[conversationId] = callback
            }
            callback.onMessagesUpdated(invalidMessages)
        }
        MethodTrace.end("AwemeStatusViewModel@fcd9.queryAwemes$2")
    }
}
