/*
 * Bound reference to the view model's onConversationEvent: it reacts only to MessageUpdateEvents
 * for the view model's own conversation, requesting cancellation of the stored smart-reply job and
 * launching a fresh SmartReplyBlock in viewModelScope, so each new update replaces the job started
 * by the previous one.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.chatroom.SmartReplyChatRoomViewModel

class ConversationEventHandler (
    model: SmartReplyChatRoomViewModel
) : BoundFunctionReference(
    1,
    model,
    SmartReplyChatRoomViewModel::class.java,
    "onConversationEvent",
    "onConversationEvent\$im_ai_impl_release(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/ConversationEvent;)V",
    0
), (ConversationEvent) -> Unit {
    override fun invoke(conversationEvent: ConversationEvent) {
        val receiver = this.receiver as SmartReplyChatRoomViewModel
        if (conversationEvent is MessageUpdateEvent) {
            if (conversationEvent.conversation.conversationId == receiver.getConversationId()) {
                // The old job is cancelled before the field is overwritten; otherwise its handle
                // would be lost and it could keep running beside the new one.
                receiver.conversationState?.cancel(null)
                receiver.conversationState = CoroutineBuilders.launch(
                    receiver.viewModelScope,
                    block = SmartReplyBlock(receiver, conversationEvent, null)
                )
            }
        }
    }
}
