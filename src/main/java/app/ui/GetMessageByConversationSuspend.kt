/*
 * Answers a bridge request for one conversation's messages. It first gets the conversation and
 * message-list components from the container. It then checks that the container's current
 * conversation is the requested one, waits for a message list and maps each message into a result
 * model. Each early exit reports a code and text through BridgeCallbacks.fail and returns, and
 * only the full path reaches success.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer

internal suspend fun getMessageByConversationSuspend(
    container: PigeonConversationDetailContainer,
    block: CompletionBlock<MessageListResult2?>,
    params: GetMessageByConversationParams,
    method: GetMessageByConversationMethod
) {
    val conversationComponent = PigeonBridgeUtils.getComponent(container, PigeonConversationComponentApi::class)
    if (conversationComponent == null) {
        BridgeCallbacks.fail(block, 9998, "conversationComponent not found")
        return
    }

    val messageListComponent = PigeonBridgeUtils.getComponent(container, PigeonMessageListComponentApi::class)
    if (messageListComponent == null) {
        BridgeCallbacks.fail(block, 9998, "messageListComponent not found")
        return
    }

    // The check fails whenever the current conversation id differs from the requested one,
    // including when the entry or its conversation is missing while a requested id is set; the
    // error text reads the state a second time instead of reusing conversationEntry.
    val conversationEntry = conversationComponent.conversationState.value as ConversationEntry2?
    if (conversationEntry?.conversation?.conversationId != params.conversationId) {
        BridgeCallbacks.fail(
            block,
            1005,
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("conversation not found current:")
                    .append((conversationComponent.conversationState.value as ConversationEntry2?)?.conversation?.conversationId)
                    .append(" param:")
                    .append(params.conversationId)
            )
        )
        return
    }

    val secondaryMessages = messageListComponent.secondaryMessages.value
    // An error outcome ends the call with code 2002, using the name of the outcome's value as the
    // text.
    if (secondaryMessages is ErrorOutcome) {
        BridgeCallbacks.fail(block, 2002, secondaryMessages.value.name)
        return
    }

    // Only a done outcome triggers a refresh; runCatching swallows any exception from
    // requestRefresh, and the code then waits on the refreshed list flow.
    val messages = if (secondaryMessages is DoneOutcome) {
        runCatching { messageListComponent.requestRefresh() }
        RefreshedListFlow(messageListComponent.messageListState).awaitValue()
    } else null
    // When no refresh was made, or the refreshed flow gave null, the code waits on the plain
    // message list state instead.
    var messageList = messages
    if (messageList == null) {
        messageList = messageListComponent.messageListState.awaitValue()
    }

    // The result and every item are created for the bridge's container id, which is null when
    // there is no SDK context.
    val result = ModelFactory.create(MessageListResult2::class.java, method.IBridgeSdkContext?.containerID)
    result.msgList = messageList.map { message ->
        val item = ModelFactory.create(MessageModel2::class.java, method.IBridgeSdkContext?.containerID)
        item.content = message.content
        // ext and localExt are copied into new maps with the same keys and values.
        item.ext = message.ext.mapValues { it.value }
        item.conversationShortId = message.conversationShortId.toString()
        item.conversationType = message.conversationType
        item.createdAt = message.createdAt
        item.localExt = message.localExt.mapValues { it.value }
        // Ids, order and index are sent as strings; msgId and msgStatus go through
        // PigeonBridgeUtils conversions.
        item.msgId = PigeonBridgeUtils.longToIdString(message.msgId)
        item.msgStatus = PigeonBridgeUtils.toStatusCode(message.msgStatus)
        item.msgType = message.msgType
        item.orderInConversation = message.orderIndex.toString()
        item.indexInConversation = message.index.toString()
        item.sender = message.sender.toString()
        item.uuid = message.uuid
        item
    }
    BridgeCallbacks.success(block, result)
}
