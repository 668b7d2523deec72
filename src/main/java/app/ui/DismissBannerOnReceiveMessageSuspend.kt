/*
 * Queues a DismissBannerOnReceiveMessage action, built from this view model and the received
 * messages, on flowEngine under the reason "Get message".
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseCommonChatNoticeViewModel.dismissBannerOnReceiveMessage.
 */
suspend fun BaseCommonChatNoticeViewModel.dismissBannerOnReceiveMessageSuspend(list: List<ChatMessage>){
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnReceiveMessage$1")
    // This passes append = true, whereas the input-panel and long-press dismissals pass false.
    flowEngine.enqueueTask(append = true,
                           reason = "Get message",
                           DismissBannerOnReceiveMessage(this,list))
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnReceiveMessage$1")
}
