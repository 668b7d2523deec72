/*
 * Suspends while collecting vm.replyState into a ChatInputEmitter built from the input field view
 * model, the given text and 4, with trace begin and end markers around the collection. The end
 * marker runs only if collect returns normally.
 */
package app.ui

import Y.ChatInputEmitter
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM

internal class ChatroomReplyCoroutine(
    private val vm: MessageReplyVM,
    private val inputFieldVM: InputFieldVM,
    private val text: String
) {

    suspend fun run() {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.subscribeToReplyEvents\$2")
        vm.replyState.collect(ChatInputEmitter(inputFieldVM, text, 4))
        TraceLogger.end("ChatroomInputButtonKt@5cca.subscribeToReplyEvents\$2")
    }
}
