/*
 * Acts as the preemption check used when adding a task: called with a queued task, it answers
 * whether the new task may preempt it by asking the new task's canPreempt with the engine's
 * frequency controller and conversation ID.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine
import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController

class AddTaskCoroutine (
    private val task: ChatNoticeTask,
    private val engine: ChatNoticeFlowEngine
) : suspend (ChatNoticeTask) -> Boolean {
    override suspend fun invoke(queuedTask: ChatNoticeTask): Boolean {
        TraceSection.beginSection("ChatNoticeFlowEngine@85cd.addTask$2")
        // Tasks from different scenes never preempt each other, so the check stops early with
        // false.
        if (queuedTask.task.sceneId != task.task.sceneId) {
            TraceSection.endSection("ChatNoticeFlowEngine@85cd.addTask$2")
            return false
        }
        val nje: ChatNotice = queuedTask.task
        val frequencyController: IPromptUnifiedFrequencyController = engine.frequencyController
        val canPreempt: Boolean = task.canPreempt(nje, frequencyController, engine.conversationId)
        TraceSection.endSection("ChatNoticeFlowEngine@85cd.addTask$2")
        return canPreempt
    }
}
