/*
 * Decides whether a fake generating card should be failed or should follow the live task state. It
 * first checks whether the task's DM message was sent, then reads a deadline stored for the
 * message uuid. Past the deadline, an unsent card is marked with status 10007, tracked, and shown
 * as failed on the main thread. Otherwise, it collects the task-state flow from the create service
 * and forwards each state to the assem.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Observes the AI-theater generating task state. */
class GeneratingTaskStateJob(
    private val message: ChatMessageItem,
    private val assem: AITheaterSocialFakeGeneratingUISlotAssem,
    private val taskId: String,
) {
    suspend fun run() {
        // Any exception during the lookup counts as not sent, so an expired card is still failed
        // below.
        val dmMessageSent = try {
            val taskService = AIKitServices.getTaskService()
            val dmMsgId = if (taskService != null) {
                val taskInfo = taskService.getTaskInfo(
                    null,
                    MessageExtractor.extract(message).getMsgId().toString(),
                )
                taskInfo?.data?.lifecycleInfo?.dmMsgId
            } else {
                null
            }
            TaskMessageIds.isSent(dmMsgId)
        } catch (e: Throwable) {
            false
        }

        val uuid = MessageExtractor.extract(message).getUuid()
        // The generating card stays valid until the deadline stored for its uuid.
        val deadline = if (!uuid.isNullOrEmpty()) MsgStatusStore.keva.value.getLong(uuid, 0L) else 0L
        // A missing uuid or an absent stored value yields 0, which is always in the past, so the
        // card is treated as expired.
        if (deadline < System.currentTimeMillis()) {
            if (!dmMessageSent) {
                assem.updateMessageStatus(message, 10007)
                AITheaterCreationLauncher.trackSocialEnd(
                    0,
                    10007,
                    MessageExtractor.extract(message).getUuid(),
                    null,
                    taskId,
                )
                withContext(Dispatchers.Main) { assem.showGeneratingFailed(message) }
            }
            return
        }

        val taskState = IAIKitService.aiCreateService()?.observeTaskState(taskId)
        if (taskState == null) {
            withContext(Dispatchers.Main) { assem.onTaskStateUnavailable(message, taskId) }
            return
        }
        // collect suspends until the flow completes, so run lasts as long as the task-state
        // stream.
        taskState.collect { state -> assem.onTaskStateChanged(taskId, message, state) }
    }
}
