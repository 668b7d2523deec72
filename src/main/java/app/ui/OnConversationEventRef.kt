/*
 * Wraps GroupChatVM's onConversationEvent as a one-argument function reference that pushes changed
 * conversations into the view model's state.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import kotlin.jvm.internal.AwS572S0100000_10

class OnConversationEventRef (receiver: GroupChatVM) : FunctionReferenceBase(1, receiver, GroupChatVM::class.java, "onConversationEvent", "onConversationEvent(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/ConversationEvent;)V", 0),
    (AbstractEmptyBase)  -> Unit  {
    override fun invoke(event: AbstractEmptyBase) {
        var viewModel = receiver as AssemViewModel<*>
        when (event) {
            is OnUpdateConversationEvent -> {
                // Update events with updateType 10 leave state unchanged; every other update
                // passes its conversation on.
                if (event.updateType != 10) {
                    viewModel.setState(AwS572S0100000_10(event.conversation, 396))
                }
            }
            is OnSyncConversationEvent -> {
                // Sync events change state only when they carry a conversation; a null sync event
                // or conversation is ignored, as are event types not listed here.
                event.convSyncEvent?.conversation
                    ?.let { viewModel.setState(AwS572S0100000_10(it, 396)) }
            }
            is OnDissolvedConversationEvent -> viewModel.setState(AwS572S0100000_10(event.conversation, 396))
        }
    }
}
