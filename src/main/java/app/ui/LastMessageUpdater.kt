/*
 * Applies message events to one AiChatViewModel, which it holds as its function-reference
 * receiver; setDraft uses it as the onNext handler. Query events go to the view model's events
 * flow. Update and send events replace the cached last message only when they carry the same uuid
 * as the current last message. Everything else is logged as unhandled.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class LastMessageUpdater(viewModel: AiChatViewModel): FunctionReferenceImpl(
    1,
    viewModel,
    AiChatViewModel::class.java,
    "updateLastMessageContent",
    "updateLastMessageContent(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)V",
    0
), Function1<MessageEvent, Unit> {
    override fun invoke(event: MessageEvent) {
        // The receiver is the view model passed to the constructor.
        val viewModel = this.receiver as AiChatViewModel
        // Forwarded without returning, so the event still runs through the checks below.
        if (event is QueryMessageEvent) {
            viewModel.events.value = event
        }
        // Null when the last-message state holds no loaded data.
        val last = ((viewModel.lastMessage.value as? SuccessWithSource<*>)?.data as MessageWrapper?)?.message
        if (event is OnUpdateMessageEvent) {
            // Picks the first updated message with the current last message's uuid; with no match
            // it returns without logging.
            val updatedMessage = event.updatedMessages.firstOrNull {
                it.uuid == last?.uuid
            } ?: return
            // The match is stored as a clone, wrapped with source CACHE.
            viewModel.lastMessage.value = SuccessWithSource(MessageWrapper(updatedMessage.clone()), CacheSource.CACHE)
            AiChatLogger.log(
                "AiChatLastMessageRepository",
                "updateLastMessageContent: OnUpdateMessageEvent " +
                        "uuid=${updatedMessage.uuid}, " +
                        "index=${updatedMessage.index}, " +
                        "msgType=${updatedMessage.msgType}, " +
                        "msgStatus=${updatedMessage.msgStatus}, " +
                        "msgId=${updatedMessage.msgId}, " +
                        "createAt=${updatedMessage.createdAt}, " +
                        "deleted=${updatedMessage.deleted}"
            )
        } else if (event is OnSendMessageEvent) {
            val sentMessage = event.sentMessage
            // A send event for any other message is ignored.
            if (sentMessage.uuid != last?.uuid) {
                return
            }
            viewModel.lastMessage.value =
                SuccessWithSource(MessageWrapper(sentMessage.clone()), CacheSource.CACHE)
            AiChatLogger.log(
                "AiChatLastMessageRepository",
                "updateLastMessageContent: OnSendMessageEvent " +
                        "uuid=${sentMessage.uuid}, " +
                        "index=${sentMessage.index}, " +
                        "msgType=${sentMessage.msgType}, " +
                        "msgStatus=${sentMessage.msgStatus}, " +
                        "msgId=${sentMessage.msgId}, " +
                        "createAt=${sentMessage.createdAt}, " +
                        "deleted=${sentMessage.deleted}"
            )
        } else { // Unhandled event
            // A QueryMessageEvent that is neither an update nor a send event also reaches here
            // after being forwarded above.
            AiChatLogger.log(
                "AiChatLastMessageRepository",
                "updateLastMessageContent: OnUpdateMessageEvent unhandledEvent=$event"
            )
        }
    }
}
