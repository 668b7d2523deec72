/*
 * Feeds the conversation's typing events into the bubble view model, shaping the stream according
 * to GroupTypeProvider.groupType().
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

class GroupTypingEventsCollector(
    private val vm: GroupChatTypingIndicatorBubbleVM
) {
    suspend fun collect() {
        TraceSection.begin("GroupChatTypingIndicatorBubbleVM@6040.initSubscribeToTypingEvents\$1")
        val conversationId = vm.operatorAbility.conversationId
        DefaultListenerHolder.getTypingHolder(conversationId, GroupType.GROUP)
            .run {
                when {
                    // For 2 or 4, events pass through unchanged. Any value outside 1 to 4 yields
                    // an empty flow, so nothing is collected.
                    GroupTypeProvider.groupType() == 2 || GroupTypeProvider.groupType() == 4 -> this.typingEvents()
                    // For 1 or 3, events are sorted by start time, repeats of the sorted list are
                    // dropped, and only the earliest event for each user is kept. For example,
                    // A@5, B@2, A@1 becomes A@1, B@2.
                    GroupTypeProvider.groupType() == 1 || GroupTypeProvider.groupType() == 3 -> this.typingEvents()
                        .map { events -> events.sortedBy { it.startTime } }
                        .distinctUntilChanged()
                        .map { events -> events.distinctBy { it.userId } }

                    else -> emptyFlow()
                }
            }.collect { events ->
                vm.updateTypingEvents(events)
            }
        TraceSection.end("GroupChatTypingIndicatorBubbleVM@6040.initSubscribeToTypingEvents\$1")
    }
}
