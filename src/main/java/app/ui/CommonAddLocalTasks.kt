/*
 * Queues a common local task for this view model and, with frequency control on, records the event
 * under the session uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.CommonChatNoticeViewModel

internal suspend fun CommonChatNoticeViewModel.addLocalTasks(taskCallback: suspend (ChatNoticeTaskWrapper) -> Boolean) {
    val sessionInfo = sessionInfo ?: return
    // The callback's Boolean result is ignored, so the record below is added either way.
    taskCallback(CommonLocalTask(0))

    if (UnifiedFrequencyConfigHolder.frequencyControlEnabled) {
        frequencyController.value.addRecord(sessionInfo.uuid, ChatNoticeEvent.COMMON_LOCAL_TASK)
    }
}
