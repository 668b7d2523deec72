/*
 * Queues a common local task and, with frequency control on, records the event under the session
 * uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

internal suspend fun BaseCommonChatNoticeViewModel.addLocalTasks(taskCallback: suspend (ChatNoticeTaskWrapper) -> Boolean) {
    // Without session info nothing is queued or recorded.
    val sessionInfo = sessionInfo ?: return
    taskCallback(CommonLocalTask(0))

    if (UnifiedFrequencyConfigHolder.frequencyControlEnabled) {
        frequencyController.value.addRecord(sessionInfo.uuid, ChatNoticeEvent.COMMON_LOCAL_TASK)
    }
}
