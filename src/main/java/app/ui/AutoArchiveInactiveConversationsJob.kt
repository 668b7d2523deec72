/*
 * Finds conversations inactive for longer than the configured number of days and retags them from
 * PRIMARY and SPAM to SECONDARY in batches. With no scope it queries the store, using one of two
 * query forms chosen by ConversationAbTest; with a scope it filters the given list locally. Every
 * path drops pinned, hidden and spam-inbox conversations. One analytics event reports the
 * candidate count, then each batch is retagged with a configured delay between batches, and the
 * trace is closed in finally on every exit.
 */
package app.ui

import kotlinx.coroutines.delay
import java.util.Collections
import java.util.concurrent.TimeUnit

object AutoArchiveInactiveConversationsJob {
    private const val TAG = "ChatListConversationDataSource"

    suspend fun autoArchiveInactiveConversations(scope: List<ImConversation>? = null) {
        TraceLogger.begin("ChatListConversationDataSource\$Companion@531b.autoArchiveInactiveConversations\$1")

        try {
            // Cutoff timestamp, for example 30 days gives now minus 2,592,000,000 ms; the store
            // query receives it, and the scoped path compares sortOrder against it.
            val expirationTimeMs = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ArchiveConfig.getConfig().expirationTimeToAutoArchiveDay.toLong())
            val candidates: List<ImConversation>
            // A null scope searches the whole store, while a given list is only checked for age,
            // pin, hidden and spam, without the inbox visibility checks.
            if (scope == null) {
                if (ConversationAbTest.isEnabled()) {
                    val filter = ConversationFilter(null, CategoryFilterCriteria(ConversationCategory.PRIMARY), null, null, 1019)
                    val query = QueryFactory.create(filter, 0, expirationTimeMs, 54)

                    val result = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).query(query)

                    // A failed query ends the run before analytics or tagging; the finally block
                    // still ends the trace.
                    if (result.error != null) {
                        return
                    }

                    val conversations = (result.value as ConversationPage).conversations
                    // Keeps only conversations that are inbox-visible, visible, not pinned, not
                    // hidden and not in the spam inbox.
                    candidates = conversations.filter { conv ->
                        ConversationVisibility.isInboxVisible(conv) && ConversationVisibility.isVisibleConversation(conv) &&
                        !conv.isStickTop && !ConversationFilters.isHidden(conv) && !ConversationFilters.isSpamInbox(conv, true)
                    }
                } else {
                    val result = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                        .queryConversation(expirationTimeMs, Int.MAX_VALUE, ConversationQueryOptions(null, 1, null, 1021))

                    // A null result ends the run early, just like the error path above.
                    val conversations = result?.conversations ?: return

                    candidates = conversations.filter { conv ->
                        // visibility is evaluated here and decides the result
                        ConversationVisibility.isInboxVisible(conv) && ConversationVisibility.isVisibleConversation(conv) &&
                        !conv.isStickTop && !ConversationFilters.isHidden(conv) && !ConversationFilters.isSpamInbox(conv, true)
                    }
                }
            } else {
                // filter the provided conversations
                candidates = scope.filter { conv ->
                    conv.isStickTop == false && conv.sortOrder < expirationTimeMs &&
                    ConversationFilters.isHidden(conv).not() && ConversationFilters.isSpamInbox(conv, true).not()
                }
            }

            candidates.size
            val ids = candidates.map { it.conversationId }
            ids.toString()
            ChatListLog.info(TAG)
            // send analytics
            val eventName = "auto_archive_inactive_chat"
            // conv_count is the total before batching, so the event is sent even when it is zero.
            val params = mapOf(
                "conv_count" to candidates.size.toString(),
                "inactive_days" to ArchiveConfig.getConfig().expirationTimeToAutoArchiveDay.toString()
            )
            ChatListAnalytics.getEventSender().sendEvent(eventName, params)

            // For example, 250 candidates give batches of 99, 99 and 52; an empty list sends the
            // event but makes no store call and no delay.
            for (batch in candidates.chunked(99)) {
                val store = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                val toAdd = Collections.singletonList(ConversationTag.SECONDARY)
                val toRemove = listOf(ConversationTag.PRIMARY, ConversationTag.SPAM)
                store.updateInboxTags(batch, toAdd, toRemove, false, ArchiveTagsCallback(batch, 3))

                // The interval is read again for every batch, and the delay also follows the last
                // batch.
                val interval = ArchiveConfig.getConfig().autoArchiveInactiveIntervalMs
                delay(interval)
            }
        } finally {
            TraceLogger.end("ChatListConversationDataSource\$Companion@531b.autoArchiveInactiveConversations\$1")
        }
    }
}
