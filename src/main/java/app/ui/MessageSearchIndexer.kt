/*
 * Keeps a per-user search index of chat messages in step with message inserts and deletes. Both
 * entry points first read a cursor from a Keva repository keyed by the current user's uid and do
 * nothing while that cursor is unset. Messages are then filtered to allowed types; an insert
 * upserts the searchable ones and deletes the rest, and a delete removes all filtered ones.
 * buildEntries turns messages into SearchIndexEntry values for dao, and perfTracer is flushed
 * after each log step.
 */
package app.ui

import com.bytedance.keva.Keva

class MessageSearchIndexer(private val dao: SearchIndexDaoBase) {

    /**
     * The repository name takes the uid at construction, so the cursor read is that of the user
     * signed in when the indexer was created.
     */
    private val kevaRepo =
        Keva.getRepo("message_search_content_${getCurrentUserUid()}")
    private val messageRepository: ImMessageRepository = ImServiceHolder.getImService(ImMessageRepository)

    private val perfTracer = BatchedListDispatcher("update_message", "search", 4)

    private val onIndexed: (SyncPerformanceData) -> Unit = {
        perfTracer.flush()
        if (kevaRepo.getLong(
                KEY_MESSAGE_CURSOR,
                -1L,
            ) == -1L
        ) {
            perfTracer.flush()
        }
    }

    fun insertMessages(list: List<ChatMessage4>) {
        synchronized(this) {
            // While KEY_MESSAGE_CURSOR is -1, the default when the key is absent, the batch is
            // dropped and nothing is indexed.
            if (kevaRepo.getLong(
                    KEY_MESSAGE_CURSOR,
                    -1L,
                ) == -1L
            ) {
                perfTracer.flush()
                return
            }
        }
        toText(
            newBuilder()
                .append("insertMessageList size ")
                .append(list.size)
                .append(" list ")
                .append(list.joinToString { it.uuid }),
        )
        perfTracer.flush()

        val filteredList = list.filter { it.msgType in MessageTypeFilter.allowedTypes }

        // Example: allowed messages x, searchable, and y, not searchable, give an upsert of x and
        // a delete of y, so a message that stops being searchable leaves the index.
        val (messageListToInsertOrUpdate, messageListToDelete) =
            filteredList.partition { MessageTypeFilter.isSearchable(it) }
        toText(
            newBuilder()
                .append("messageListToInsertOrUpdate size ")
                .append(messageListToInsertOrUpdate.size)
                .append(" list ")
                .append(messageListToInsertOrUpdate.joinToString { it.uuid }),
        )
        perfTracer.flush()
        toText(
            newBuilder()
                .append("messageListToDelete size ")
                .append(messageListToDelete.size)
                .append(" list ")
                .append(messageListToDelete.joinToString { it.uuid }),
        )
        perfTracer.flush()

        dao.upsertEntries(buildEntries(messageListToInsertOrUpdate), true)
        dao.deleteEntries(buildEntries(messageListToDelete))
    }

    fun deleteMessages(list: List<ChatMessage4>) {
        // Same cursor gate as insertMessages, but without a flush before returning.
        synchronized(this) {
            if (kevaRepo.getLong(
                    KEY_MESSAGE_CURSOR,
                    -1L,
                ) == -1L
            ) {
                return
            }
        }
        toText(newBuilder().append("deleteMessageList size ").append(list.size))
        perfTracer.flush()

        val filteredList: List<ChatMessage4> = list.filter {
            it.msgType in MessageTypeFilter.allowedTypes
        }

        toText(newBuilder().append("deleteMessageList after filter size ").append(filteredList.size))
        perfTracer.flush()
        dao.deleteEntries(buildEntries(filteredList))
    }

    /**
     * Messages in bulletin board conversations are dropped, so these methods neither write nor
     * delete index entries for them.
     */
    fun buildEntries(list: List<ChatMessage4>): List<SearchIndexEntry> =
        list
            .filterNot {
                IMServiceProvider.getIMService(false).bulletinBoardService.isBulletinBoardConversation(it.conversationId)
            }
            .map { message ->
                val msgType = message.msgType
                val contentType = ImSearchMessageType.entries.firstOrNull { it.messageType == msgType }
                val entityId = message.uuid
                // A msgType with no matching ImSearchMessageType gets kind 3 and empty text.
                val kind = contentType?.imSearchContentType ?: 3
                // A throwing formatter is caught and logged with the raw content, and the entry is
                // still built with empty text.
                val result: Result<String> =
                    runCatching {
                        contentType?.formatter?.invoke(message) ?: ""
                    }
                result.onFailure {
                    toText(
                        newBuilder()
                            .append(message.content)
                            .append(message.contentPB.toString()),
                    )
                    perfTracer.flush()
                }
                val text = result.getOrNull() ?: ""
                val conversationId = message.conversationId
                // Stamped with the time the entry is built, not with the message's createdAt.
                val updatedAt = System.currentTimeMillis()
                val caller = message.sender.toString()
                val replyType = IMAIServiceHolder
                    .getService()
                    .replyService
                    .isAiReply(message)
                // Example: createdAt 1000, index 5, sender 42 and an AI reply give 1000_5_42_1.
                val reason = toText(
                    newBuilder()
                        .append(message.createdAt)
                        .append('_')
                        .append(message.index)
                        .append('_')
                        .append(message.sender)
                        .append('_')
                        .append(if (replyType) 1 else 0),
                )
                SearchIndexEntry(
                    entityType = 3,
                    entityId = entityId,
                    cardKind = kind,
                    text = text,
                    updatedAt = updatedAt,
                    conversationType = 3,
                    conversationId = conversationId,
                    caller = caller,
                    reason = reason,
                )
            }

    companion object {
        private const val KEY_MESSAGE_CURSOR = "cold_message_create_time_cursor"
    }
}
