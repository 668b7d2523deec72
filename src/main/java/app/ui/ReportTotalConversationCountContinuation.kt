/*
 * Starts a coroutine on a shared scope that waits ten seconds and then reads the total
 * conversation count from the social IM store. It tracks that count, the caller's filtered count
 * and the inbox tab as one analytics event.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun reportTotalConversationCount(
    filteredConversationsCount: Int,
    inboxTab: String
) {
    coroutineScope.launch {
        // The total is read ten seconds after the call, not at call time.
        delay(10000)

        val totalCount =
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getTotalConversationCount()

        ImDependServiceServiceLocator.instance.requireInitialized()
        // The three maps merge into one map with three string values, for example 120, 35 and the
        // tab name.
        EventTracker.instance.trackEventAll(
            "dm_inbox_conversations_count",
            mapOf(
                "db_conversations_count" to totalCount.toString(),
            ) + mapOf("filtered_conversations_count" to filteredConversationsCount.toString()) + mapOf(
                "inbox_tab" to inboxTab
            )
        )
    }
}
