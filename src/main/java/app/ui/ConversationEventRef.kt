/*
 * Handles conversation events by asking the streak view model to recheck inline messages, but only
 * when the event's conversation id equals the one in its current state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationEvent
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel

class ConversationEventRef(private val receiver: ChatRoomStreakViewModel) :
    Function1<ConversationEvent, Unit> {
    override fun invoke(event: ConversationEvent) {
        receiver.withState {
            val conversation = it.conversation
            if (event.conversationId == conversation.conversationId) {
                receiver.checkInlineMsg()
            }
        }
    }
}
