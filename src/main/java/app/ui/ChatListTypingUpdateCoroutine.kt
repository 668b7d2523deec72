/*
 * Subscribes the chat list to typing updates for one group conversation, with the route chosen by
 * GroupTypeProvider.groupType(). Any value other than 3 or 4 subscribes to nothing.
 */
package app.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ChatListTypingUpdateCoroutine(
    private val conversation: ConversationKey,
    private val updater: ChatListTypingUpdater,
    private val pageContext: ChatPageContext
) {
    suspend fun run() {
        TraceSection.begin("ChatListTypingUpdater@d1d6.onUpdateGroupChat\$1\$2\$1")
        val holder = DefaultListenerHolder.getTypingHolder(conversation.conversationId, GroupType.GROUP)
        if (GroupTypeProvider.groupType() != 4) {
            if (GroupTypeProvider.groupType() == 3) {
                // For value 3, each new events or count value is paired with the latest value of
                // the other flow, and a pair equal to the previous one is dropped.
                holder.typingEvents().combine(holder.typingCount()) { events, count ->
                    ChatListContactTypingCollector(events, count)
                }.distinctUntilChanged()
                    .collect(ChatListGroupTypingName(updater, pageContext, conversation))
            }
            TraceSection.end("ChatListTypingUpdater@d1d6.onUpdateGroupChat\$1\$2\$1")
            return
        }
        // For value 4, only the typing count is collected.
        holder.typingCount().collect(ChatListSingleTypingCollector(updater, pageContext, conversation))
    }
}
