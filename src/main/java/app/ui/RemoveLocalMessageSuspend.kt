/*
 * Handles a bridge request keyed by message uuid. It waits for the current message list and takes
 * the first message with that uuid. That message goes to the sender component's sendMessage with
 * useSendAnother set, and MessageSendCallback4 completes the block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageSenderComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer

internal suspend fun removeLocalMessageSuspend(
    container: PigeonConversationDetailContainer,
    block: CompletionBlock<CodeMsgResultModel?>,
    params: RemoveLocalMessageParams,
    containerId: String?
) {
    // A missing list component fails with 9998 before any waiting.
    val messageListComponent = PigeonBridgeUtils.getComponent(container, PigeonMessageListComponentApi::class)
    if (messageListComponent == null) {
        BridgeCallbacks.fail(block, 9998, "messageListComponent not found")
        return
    }

    val messages = messageListComponent.messageListState.awaitValue()

    // Only the first matching uuid is used; no match fails with code 1006 and nothing is sent.
    val message = messages.firstOrNull { it.uuid == params.uuid }
    if (message == null) {
        BridgeCallbacks.fail(block, 1006, "msg not found")
        return
    }

    // The sender component is fetched through fetchMessagesAsync and used without a null check.
    val messageSenderComponent = container.fetchMessagesAsync(PigeonMessageSenderComponentApi::class)
    messageSenderComponent.sendMessage(chatMessage = message, useSendAnother = true, callback = MessageSendCallback4(block, containerId, 4))
}
