/*
 * Handles a batch of received messages for a common chat notice. It needs a first message and
 * session info. When the chat flag is on, it may dismiss the banner and queues a message task. It
 * then requests with the first message, records frequency, and may set requestAccepted, which
 * gates later batches.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * 处理common message event。
 */
suspend fun BaseCommonChatNoticeViewModel.CommonGetMessageCoroutine(event: BatchMessageEvent) {
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.onGetMessageEvent\$1")
    // An empty batch returns early, and every exit path ends the trace so that begin and end stay
    // paired.
    var firstMessage: ChatMessage = event.messages.firstOrNull() ?: run {
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onGetMessageEvent\$1")
        return
    }
    val info = this.getSessionInfo() ?: run {
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onGetMessageEvent\$1")
        return
    }
    if (ChatFlags.isEnabled()) {
        if (event.messages.firstOrNull {
                !MessageHelper2.isHiddenMessage(it)
                        && !isFakeInlineMsg(it)
                        && !MessageHelper2.isPlainText(it)
            } != null) {
            // Banner dismissal starts only if some message is neither hidden, fake inline nor
            // plain text.
            CoroutineLauncher6.launch(viewModelScope = this.viewModelScope,
                tag = null,
                dispatcher = null,
                DismissBannerOnReceiveMessageSuspend(this, event.messages),
                3
            )
        }
        flowEngine.enqueueTask(true,
            "Get message",
            BaseCommonChatNoticeMessageEventCoroutine(event)
        )
    }
    this.requestWithFlag(ChatNoticeGetMessageContinuation(firstMessage), false)
    if (ChatNoticeConfig.enabled) {
        this.frequencyController.value.addRecord(info.uuid, ChatNoticeEvent.COMMON_CHAT_NOTICE_GET_MESSAGE_EVENT)
    }
    if (!this.requestAccepted && info.chatType != 1 && info.chatType != -1) {
        for (msg in event.messages) {
            // The first qualifying message sets the flag, queues one check and breaks, so several
            // such messages still yield a single task.
            if (msg.scene == "stranger_unlimit" || (!MessageHelper2.isHiddenMessage(msg) && !isFakeInlineMsg(msg) && !MessageHelper2.isPlainText(msg))) {
                this.requestAccepted = true
                flowEngine.enqueueTask(true,
                    "Request accepted",
                    OnGetMessageEventCheck()
                )
                break
            }
        }
    }
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onGetMessageEvent\$1")
}
