/*
 * Handles a batch of received messages for a group chat notice while the chat flag is off. It
 * queues a get-message check if any message is neither hidden, fake inline nor plain text. It then
 * queues the message-event task and, when config allows, records a frequency event.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel

/**
 * 处理group message event。
 */
suspend fun GroupGetMessageCoroutine(event: BatchMessageEvent, model: GroupChatNoticeViewModel) {
    TraceLogger.begin("GroupChatNoticeViewModel@b908.onGetMessageEvent\$1")
    if (ChatFlags.isEnabled()) {
        TraceLogger.end("GroupChatNoticeViewModel@b908.onGetMessageEvent\$1")
        return
    }
    if (event.messages.any { ChatMessage ->
            ChatMessage.let {
                (!MessageHelper2.isHiddenMessage(
                    it
                ) && !isFakeInlineMsg(it)) && !MessageHelper2.isPlainText(it)
            }
        }) {
        model.flowEngine.enqueueTask(
            true, "Get message", GroupGetMessageCheck()
        )
    }
    // This task is queued after the optional check, so the engine receives the check first.
    model.flowEngine.enqueueTask(
        true, "Get message", GroupChatNoticeMessageEventCoroutine(event)
    )
    if (ChatNoticeConfig.enabled) {
        model.frequencyController.value.addRecord(
            model.getSessionInfo()?.uuid ?: "",
            ChatNoticeEvent.GROUP_CHAT_NOTICE_GET_MESSAGE_EVENT
        )
    }
    TraceLogger.end("GroupChatNoticeViewModel@b908.onGetMessageEvent\$1")
}
