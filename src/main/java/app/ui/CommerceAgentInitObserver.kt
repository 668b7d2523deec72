/*
 * Appends each message-channel value to the dispatched data list; a null session or channel
 * returns immediately.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeCommerceAgentInit() {
    chatSession?.messageChannel?.collect {
        ConversationDispatcher.dispatchData { allData: List<Msg2> ->
            allData + it
        }
    }
}
