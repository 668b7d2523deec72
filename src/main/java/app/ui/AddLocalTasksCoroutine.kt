/*
 * Queues the locally built group chat notices for this conversation through enqueueTask in a fixed
 * order. When unified frequency config is enabled, it then logs one local-task record with the
 * view model's frequency controller.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel

class AddLocalTasksCoroutine(
    private val enqueueTask: suspend (ChatNoticeTaskWrapper) -> Boolean,
    private val conversationId: String,
    private val viewModel: GroupChatNoticeViewModel
) {
    suspend fun run() {
        TraceLogger.begin("GroupChatNoticeViewModel@b908.addLocalTasks$1")
        enqueueTask(ChatNoticeType.GUIDE_TO_NAME_GROUP.toTask())
        enqueueTask(ChatNoticeType.GROUP_UNREAD_JOIN_REQUEST.toTask())
        // A missing camera bridge gives null, which fails the == true test, so this notice is
        // skipped.
        if (CameraBridgeHolder.get()?.isCameraImage(conversationId) == true) {
            enqueueTask(ChatNoticeType.GROUP_SHOT_GET_STARTED_CREATION.toTask())
        }
        enqueueTask(ChatNoticeType.GROUP_INVALID.toTask())
        // The controller is only read here, so its lazy value is never built while the config is
        // off.
        if (UnifiedFrequencyConfigHolder.enabled) {
            val controller = viewModel.controllerLazy.value
            val sessionInfo = viewModel.sessionInfo
            // A null session or uuid records under an empty id.
            var id = sessionInfo?.uuid ?: ""
            controller.addRecord(id, ChatNoticeEvent.GROUP_LOCAL_TASK)
        }
        TraceLogger.end("GroupChatNoticeViewModel@b908.addLocalTasks$1")
    }
}
