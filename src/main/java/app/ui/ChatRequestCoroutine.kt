/*
 * Queues a chat-request state check on the view model's flow engine, with begin and end trace
 * markers around it.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

/**
 * 处理chat request。
 */
suspend fun BaseSingleChatNoticeViewModel.ChatRequestCoroutine() {
    TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.handleForChatRequest\$2")
    this.flowEngine.enqueueTask(true,
        "Handle for chat request",
        ChatRequestStateCheck()
    )
    TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.handleForChatRequest\$2")
}
