/*
 * Passes a caller-built task sequence to flowEngine.enqueueTasks, forwards append, fixes the third
 * argument to true, and wraps the call in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * Body of the coroutine launched by BaseCommonChatNoticeViewModel.addTasksAndStartShowing.
 */
suspend fun BaseCommonChatNoticeViewModel.addTasksAndStartShowingSuspend(
    append: Boolean,
    sequenceBlock: suspend (suspend (ChatNoticeTask) -> Boolean) -> List<Job2?>,
) {
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.addTasksAndStartShowing$1")
    // sequenceBlock is not invoked here; it takes an add-task callback and returns a list of
    // nullable Job2 values.
    flowEngine.enqueueTasks(sequenceBlock, append, true)
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.addTasksAndStartShowing$1")
}
