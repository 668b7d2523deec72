/*
 * Suspending action that resets the named task through the workflow manager's task manager when
 * that task is stopped.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl
import java.util.Collections

class LegacyStateFlowAction(
    private val impl: AIGCArchWorkflowManagerImpl,
    private val taskName: String
) {
    suspend operator fun invoke() {
        // 查询到任务已停止时，交给任务管理器重置该任务
        val task = impl.taskManager()?.taskHandle(taskName) as? CreationAsyncTask
        // The safe cast and safe calls give null when there is no task manager, no such task, or a
        // task of another type, so nothing is reset in those cases.
        if (task?.taskInfo?.status == "STOPPED") {
            impl.taskManager()?.resetTasks(impl.javaClass.simpleName, Collections.singletonList(taskName))
        }
    }
}
