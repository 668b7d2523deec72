/*
 * Handles a sent group message. With the chat flag off it may queue a send-message check, and with
 * config enabled it records a send event unless the message status is 1.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel

/**
 * 处理send message。
 */
suspend fun GroupSendMessageCoroutine(event: OnSendMessageEvent, model: GroupChatNoticeViewModel) {
    TraceLogger.begin("GroupChatNoticeViewModel@b908.onSendMessageEvent\$1")
    if (!ChatFlags.isEnabled()) {
        if (!MessageHelper2.isHiddenMessage(
                event.message
            ) || !isFakeInlineMsg(event.message)
        ) {
            model.flowEngine.enqueueTask(
                true, "Send message", GroupSendMessageCheck()
            )
        }
    }
    // This test is independent of the flag, so recording can happen when no check was queued.
    if (ChatNoticeConfig.enabled && event.message.msgStatus != 1) {
        model.frequencyController.value.addRecord(
            model.getSessionInfo()?.uuid ?: "",
            ChatNoticeEvent.GROUP_CHAT_NOTICE_SEND_MESSAGE_EVENT
        )
    }
    TraceLogger.end("GroupChatNoticeViewModel@b908.onSendMessageEvent\$1")
}
