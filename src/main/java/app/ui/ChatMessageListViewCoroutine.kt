/*
 * Inside a pair of trace markers, subscribes the chat list to SelectedBubbleStyleProperty on its
 * customize-screen view model, passing a callback object built from the list and 68.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeMessageList
import kotlin.jvm.internal.AwS606S0100000_10

class ChatMessageListViewCoroutine(private val chatList: ChatCustomizeMessageList) {
    suspend fun invokeSuspend() {
        TraceSection.begin("ChatCustomizeMessageList@4cc0.onViewCreated\$2")
        chatList.getCustomizeScreenViewModel2().let { vm ->
            SubscribeHelper.subscribe(chatList, vm, SelectedBubbleStyleProperty, null, AwS606S0100000_10(chatList, 68), 6)
        }
        TraceSection.end("ChatCustomizeMessageList@4cc0.onViewCreated\$2")
    }
}
