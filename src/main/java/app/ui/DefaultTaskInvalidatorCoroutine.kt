/*
 * Decides whether a chat notice task should be dropped by running TaskInvalidateBlock on the
 * dispatcher of the scene queue at index sceneId.ordinal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine

class DefaultTaskInvalidatorCoroutine (
    private val engine: ChatNoticeFlowEngine
) : suspend (ChatNoticeTask) -> Boolean {
    override suspend fun invoke(task: ChatNoticeTask): Boolean {
        TraceSection.beginSection("ChatNoticeFlowEngine@85cd.defaultTaskInvalidator$1")
        val queue: SceneTaskQueue =
            ListProtector.get(engine.sceneQueues, task.task.sceneId.ordinal)
        val iG3Block: TaskInvalidateBlock =
            TaskInvalidateBlock(queue, task, engine, null)
        val isValid: Boolean = CoroutineBuilders.withContext(queue.dispatcher, iG3Block)
        TraceSection.endSection("ChatNoticeFlowEngine@85cd.defaultTaskInvalidator$1")
        // The block answers whether the task is still valid, so the result is negated: true means
        // invalidate.
        return !isValid
    }
}
