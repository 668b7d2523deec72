/*
 * Handles a batch of received messages for a single chat notice, but only while the chat flag is
 * off. It queues a say-hi check, then a group promotion check if any message is neither hidden nor
 * fake inline, and then the message-event task. Finally it records a frequency event.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

/**
 * 处理message event
 */
suspend fun BaseSingleChatNoticeViewModel.GetMessageCoroutine2(event: BatchMessageEvent) {
    TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent\$1")
    if (ChatFlags.isEnabled()) {
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent\$1")
        return
    }
    this.flowEngine.enqueueTask(true,
        "Get message",
        SayHiCheck()
    )
    if (event.messages.any { !MessageHelper2.isHiddenMessage(it) && !isFakeInlineMsg(it) }) {
        this.flowEngine.enqueueTask(true,
            "Get message",
            GroupPromotionCheck()
        )
    }
    this.flowEngine.enqueueTask(true,
        "Get message",
        BaseSingleChatNoticeMessageEventCoroutine(event)
    )
    // Missing session info skips only the frequency record, because the tasks above are already
    // queued by then.
    if (ChatNoticeConfig.enabled) {
        val info = this.getSessionInfo()
        if (info == null) {
            TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent\$1")
            return
        }
        this.frequencyController.value.addRecord(info.uuid, ChatNoticeEvent.SINGLE_CHAT_NOTICE_GET_MESSAGE_EVENT)
    }
    TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent\$1")
}
