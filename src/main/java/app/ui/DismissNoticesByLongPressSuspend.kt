/*
 * Enqueues a DismissNoticesByLongPressFlag on flowEngine with append false and the reason "Long
 * press", inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseCommonChatNoticeViewModel.dismissNoticesByLongPress.
 */
suspend fun BaseCommonChatNoticeViewModel.dismissNoticesByLongPressSuspend(){
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissNoticesByLongPress$1")
    // This has the same shape as the input-panel dismissal; only the flag type and the reason
    // differ.
    flowEngine.enqueueTask(append = false,
                           reason = "Long press",
                           DismissNoticesByLongPressFlag())
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissNoticesByLongPress$1")
}
