/*
 * Merges one server ConversationInfoV2 into the local store and returns either the saved
 * conversation or an error. processConversationInfo refreshes the store, looks up the existing
 * conversation, saves first-page members and flushes. It then builds the new conversation from old
 * and new data, recomputes its unread count and stamps its update time. The conversation is
 * updated when a local copy existed and inserted otherwise. A false write result or any exception
 * ends in an error with code -3001.
 */
package app.ui

import com.bytedance.im.core.proto.ConversationInfoV2

class ProcessConversationInfoUseCase(
    private val context: DelegatingImContext
) {

    private val conversationStore = ConversationStoreImpl(context)

    fun processConversationInfo(
        inboxIndex: Int,
        conversationInfoV2: ConversationInfoV2,
        hasMore: Boolean? = null,
        logId: String = "unknown_log_id",
        extra: String? = "conversation_save",
        isNotifyToUpdate: Boolean = false
    ): SaveConversationResult {
        context.logger.log(
            TAG,
            "save conv start, core#status: ${conversationInfoV2.conversation_core_info.status}"
        )
        try {
            conversationStore.refresh()
            val oldConversation = conversationStore.getConversation(conversationInfoV2.conversation_id)
            // Captured before any writes, so the update-versus-insert choice reflects whether the
            // conversation existed at the start.
            val hasLocalConversation = oldConversation != null
            conversationStore.saveMembers(
                conversationInfoV2.conversation_type ?: -1,
                conversationInfoV2.conversation_id,
                convertToSafeList(
                    conversationInfoV2.conversation_id,
                    conversationInfoV2.first_page_participants?.participants
                )
            )
            val now = System.currentTimeMillis()

            conversationStore.flush()
            conversationStore.getMembers()
            // With the abrReady setting on and hasMore=false from the caller, false wins;
            // otherwise an existing conversation keeps its own value and a new one gets null.
            // Example: hasMore=true with an existing conversation uses oldConversation.hasMore(),
            // not true.
            val hasMoreValue = when {
                context.settings.abrReady.enabled && hasMore == false -> false
                oldConversation != null -> oldConversation.hasMore()
                else -> null
            }
            val newConv = convert(
                context,
                inboxIndex,
                oldConversation,
                conversationInfoV2,
                now,
                null,
                null,
                false,
                hasMoreValue,
                true,
                isNotifyToUpdate
            )
            newConv.unreadCount = TotalUnreadCount.handleUnreadCount(
                newConv,
                context,
                extra,
                logId,
                true,
                null
            )
            // Same now value passed to convert, so both timestamps match.
            newConv.updatedTime = now
            val result =
                if (hasLocalConversation) {
                    conversationStore.updateConversation(newConv)
                } else {
                    conversationStore.insertConversation(newConv)
                }
            context.logger.log(
                TAG,
                "save conv $extra: hasLocal = $hasLocalConversation result = $result"
            )
            // Set to true after any completed write, including one that returned false; only an
            // exception sets it to false.
            conversationStore.setFirstLoaded(true)
            // A false write result falls through to the error result below, just as an exception
            // does.
            if (result) {
                return SaveConversationResult(
                    conversation = newConv,
                    error = null
                )
            }
        } catch (e: Exception) {
            context.logger.e(TAG, "Error saving conversation to database", e)
            conversationStore.setFirstLoaded(false)
        }
        // Failed writes and exceptions share -3001, so callers cannot tell them apart by code.
        val error = ApiError.newBuilder().error.apply {
            code = -3001
        }
        return SaveConversationResult(
            conversation = null,
            error = error
        )
    }

    companion object {
        private const val TAG = "ProcessConversationInfoUseCase"
    }
}
