/*
 * Hands one prepared notice task straight to flowEngine.showNotice inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseCommonChatNoticeViewModel.addTaskAndStartShowing.
 */
suspend fun BaseCommonChatNoticeViewModel.addTaskAndStartShowingSuspend(
    chatNoticeTask: ChatNoticeTask,
) {
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.addTaskAndStartShowing$1")
    // Unlike the dismiss paths, this does not go through enqueueTask and passes no append flag or
    // reason.
    flowEngine.showNotice(chatNoticeTask)
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.addTaskAndStartShowing$1")
}
