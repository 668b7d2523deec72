/*
 * Passes each list of typing users from the cell's bubble view model to the cell's avatar binding,
 * for as long as the collecting coroutine runs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM
import com.ss.android.ugc.aweme.im.messagelist.protocols.GroupTypingIndicatorPowerCell

class GroupTypingAvatarCollector(
    private val cell: GroupTypingIndicatorPowerCell
) {
    suspend fun collect() {
        TraceSection.begin("GroupTypingIndicatorPowerCell@d803.bindAvatarRv\$1")
        (cell.isTyping.value as GroupChatTypingIndicatorBubbleVM).typingAvatarFlow.collect { users ->
            cell.bindAvatars(users)
        }
    }
}
