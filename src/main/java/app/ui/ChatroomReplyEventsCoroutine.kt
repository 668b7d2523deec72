/*
 * Suspends while collecting vm.replyEvents into an ActionBarFlowCollector built from the input
 * field view model and 145, inside trace begin and end markers. The end marker is reached only
 * when collection finishes without throwing.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM

internal class ChatroomReplyEventsCoroutine(private val vm: MessageReplyVM, private val inputFieldVM: InputFieldVM) {

    suspend fun run() {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.subscribeToReplyEvents\$1")
        vm.replyEvents.collect(ActionBarFlowCollector(inputFieldVM, 145))
        TraceLogger.end("ChatroomInputButtonKt@5cca.subscribeToReplyEvents\$1")
    }
}
