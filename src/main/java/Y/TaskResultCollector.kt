/*
 * Routes values from a flow to one of four handlers, chosen once by kind at construction. All four
 * handlers use taskId. The second through fourth handlers look the task up through
 * AsyncTaskManagerProvider before acting on a status string. Each handler casts target to the type
 * it needs: a downstream FlowCollector, an I2VHandler or a BaseAIGCHandler. So target must match
 * kind. The status handlers finish by dispatching an event and calling notifyDone, or by reporting
 * an error and cancelling jobs.
 */
package Y

import X.AsyncTaskManagerProvider
import X.BaseAIGCHandler
import X.CreationAsyncTaskInfo
import X.DispatchEvent
import X.GenerateErrorCode
import X.GenerateResultError
import X.I2VHandler
import X.ResultUtils
import X.TaskType
import X.isAsyncMode
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import kotlinx.coroutines.flow.FlowCollector

class TaskResultCollector(
    var taskId: String,
    var target: Any,
    val kind: Int // 0: forwards the matching task, 1: async status, 2: failed status, 3: upload failure report
) : FlowCollector<Any?> {

    /**
     * The value is cast without a check to the type that kind expects, so a mismatched value
     * throws; a kind outside 0 to 3 ignores the value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitMatchingTask(value as List<CreationAsyncTaskInfo>)
            1 -> handleAsyncStatus(value as String)
            2 -> handleFailedStatus(value as String)
            3 -> reportUploadDuration(value as String)
        }
    }

    private suspend fun emitMatchingTask(taskList: List<CreationAsyncTaskInfo>) {
        val collector = target as FlowCollector<Any?>
        // Only the first entry matching both the AUTO_CUT_AGENT_POST_MOCK type and this taskId is
        // forwarded; with no match nothing is emitted.
        val matched = taskList.firstOrNull {
            it.taskType == TaskType.AUTO_CUT_AGENT_POST_MOCK.typeName && it.taskId == taskId
        } ?: return
        collector.emit(matched)
    }

    private suspend fun handleAsyncStatus(taskType: String) {
        val manager = AsyncTaskManagerProvider.get()
        val taskInfo = manager?.fetchTask(taskId)
        if (taskType.isAsyncMode()) {
            val handler = target as I2VHandler
            handler.eventDispatcher?.dispatch(DispatchEvent(true).apply {
                extras["KEY_IS_ASYNC"] = "true"
                // A missing manager or task still dispatches the async event, only without the
                // finish flag.
                if (taskInfo?.status == "FINISHED") {
                    extras["KEY_IS_ASYNC_TASK_FINISH"] = "true"
                }
            })
            handler.notifyDone()
        }
    }

    private suspend fun handleFailedStatus(taskType: String) {
        // Any other status string, or a missing manager or task, returns silently, so notifyDone
        // is not called on those paths.
        if (taskType != "FAILED") return
        val manager = AsyncTaskManagerProvider.get() ?: return
        val taskInfo = manager.fetchTask(taskId) ?: return
        val handler = target as I2VHandler
        // Error code 8 selects NO_VALID_IMAGE; every other code is reported as ASYNC_TASK_FAIL.
        handler.eventDispatcher?.dispatch(DispatchEvent(false, if (taskInfo.errorCode == 8) GenerateErrorCode.NO_VALID_IMAGE else GenerateErrorCode.ASYNC_TASK_FAIL))
        handler.notifyDone()
    }

    private suspend fun reportUploadDuration(taskType: String) {
        if (taskType != "FAILED") return
        val manager = AsyncTaskManagerProvider.get() ?: return
        val taskInfo = manager.fetchTask(taskId) ?: return
        val parsed = ResultUtils.parseInput(taskInfo.param, PublicTaskInput::class.java)
        // A failed parse or any null link in the chain gives 0, so the report then carries
        // upload_duration "0".
        val uploadDuration = parsed?.childTaskOutPut?.imageUploadTaskOutput?.imageUploadDuration ?: 0L
        val extra = mutableMapOf<String, String>()
        extra["upload_duration"] = uploadDuration.toString()
        val handler = target as BaseAIGCHandler
        handler.listener?.onGenerationResult(
            GenerateResultError(taskInfo.errorCode, taskId, 0, taskInfo.errorMsg, extra, 8)
        )
        // Jobs are cancelled only after the listener has received the error.
        handler.pendingJob?.cancel()
        handler.job?.cancel()
    }
}
