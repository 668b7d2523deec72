/*
 * Turns the outcome of one combine-effect request into the resumption of the coroutine suspended
 * in CombineEffectProcessor.runTaskSuspend. On success it records the run, gathers names into the
 * task context, sets the info's state to 0, posts a main-thread action and resumes normally. On
 * failure it either relaunches through CombineEffectProcessor.launchTask with the same
 * continuation and the shared IntHolder counter, or sets state 1 and resumes with an exception.
 * Each final path removes mapKey from the processor's pendingTasks while holding that map's lock.
 * A callback that arrives once the continuation is no longer active is only logged.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegment
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.AwS253S0300000_7
import kotlinx.coroutines.CancellableContinuation

class CombineEffectCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val taskContext: TaskContext,
    private val name: String,
    private val seekCost: () -> Long,
    private val input: CombineEffectInput,
    private val taskInfo: CombineEffectInfo,
    private val manager: CombineEffectProcessor,
    private val mapKey: String,
    private val retryCounter: IntHolder,
    private val maxRetries: Int
) : TaskListener<TaskSuccess> {
    private var result: String = ""

    override fun setResult(str: String) {
        this.result = str
    }

    override fun getResult(): String {
        return this.result
    }

    override fun onSuccess(taskSuccess: TaskSuccess) {
        // Guards against a second outcome, or one arriving after cancellation; resuming an already
        // resumed continuation throws.
        if (this.continuation.isActive) {
            this.taskContext.records.add(
                TaskRecord(
                    24,
                    seekCost.invoke(),
                    name,
                    taskSuccess.extras
                )
            )
            // The msg and the name reached through the slot's cached algorithm effect are each
            // added only when every step on the way is non-null.
            val names = this.taskContext.extras.names
            taskSuccess.msg?.let { names.add(it) }
            val segment: NLESegment? = MagicSlotUtils.findAlgorithmCacheEffect(this.input.slot)?.LIZJ()
            segment?.LIZIZ()?.LIZJ()?.let { names.add(it) }
            // State 0 marks this info done, because processTaskList only launches entries whose
            // state is not 0.
            this.taskInfo.state = 0
            MainThreadExecutor.post(
                AwS253S0300000_7(
                    this.taskContext,
                    this.continuation,
                    this.taskInfo,
                    53
                )
            )
            this.continuation.resume(Unit, null)
            // pendingTasks is a plain LinkedHashMap shared with the launch block and cancel(), so
            // every access locks on the map itself.
            synchronized(this.manager.pendingTasks) {
                this.manager.pendingTasks.remove(this.mapKey)
            }
            return
        }
        TaskLogger.log(
            this.manager,
            "TemplateCombineEffectTask: onSuccess called for $name but continuation is not active."
        )
    }

    override fun onFailure(taskError: TaskError) {
        if (this.continuation.isActive) {
            this.taskContext.records.add(
                TaskRecord(
                    1,
                    taskError.errorCode,
                    seekCost.invoke(),
                    name,
                    taskError.message ?: "",
                    taskError.extras
                )
            )
            // A missing body or face ends the task without another attempt
            if (this.retryCounter.element < this.maxRetries && taskError.extras["status"] !in listOf(
                    "no full body",
                    "no face"
                )
            ) {
                // Example with maxRetries 2 and a counter starting at 0: counter 0 retries as
                // attempt 2/3, counter 1 retries as attempt 3/3, and counter 2 fails below. When
                // retryDisabled is set, the task fails at once even with attempts left.
                if (!this.taskContext.retryDisabled) {
                    // retryCount lives on the shared context, so it totals the retries of every
                    // task in that context, unlike the per-task counter.
                    this.taskContext.retryCount++
                    val intHolder = this.retryCounter
                    intHolder.element++
                    TaskLogger.log(
                        this.manager,
                        "TemplateCombineEffectTask: Retrying task for $name, attempt ${intHolder.element + 1}/${this.maxRetries + 1}. Error: $taskError"
                    )
                    // The relaunch reuses the continuation, key and counter, so the new callback
                    // carries on the same attempt chain. The launch block's put replaces the old
                    // request under mapKey, so nothing is removed here.
                    CombineEffectProcessor.launchTask(
                        this.manager,
                        this.taskContext,
                        this.taskInfo,
                        this.mapKey,
                        this.continuation,
                        this.retryCounter,
                        this.maxRetries,
                        true
                    )
                    return
                }
            }
            // State 1 stays non-zero, so processTaskList launches this info again on a later run.
            this.taskInfo.state = 1
            MainThreadExecutor.post(
                AwS253S0300000_7(
                    this.taskContext,
                    this.continuation,
                    this.taskInfo,
                    52
                )
            )
            TaskLogger.log(
                this.manager,
                "TemplateCombineEffectTask: Task failed for $name after ${this.maxRetries + 1} attempts. Error: $taskError"
            )
            this.continuation.resumeWithException(
                Exception("Combine effect task failed after ${this.maxRetries + 1} attempts: $taskError")
            )
            synchronized(this.manager.pendingTasks) {
                this.manager.pendingTasks.remove(this.mapKey)
            }
            return
        }
        TaskLogger.log(
            this.manager,
            "TemplateCombineEffectTask: onFailure called for $name but continuation is not active."
        )
    }

    override fun onCancel() {
        if (this.continuation.isActive) {
            TaskLogger.log(
                this.manager,
                "TemplateCombineEffectTask: Task cancelled for $name."
            )
            // Cancellation adds no TaskRecord and leaves the info's state unchanged.
            this.continuation.resumeWithException(Exception("Combine effect task cancelled"))
            synchronized(this.manager.pendingTasks) {
                this.manager.pendingTasks.remove(this.mapKey)
            }
            return
        }
        TaskLogger.log(
            this.manager,
            "TemplateCombineEffectTask: onCancel called for $name but continuation is not active."
        )
    }

    override fun onProgress(progress: Float) {
        // Progress is dropped once the processor has finished or this task's continuation is done.
        if (!this.manager.isFinished && this.continuation.isActive) {
            this.manager.onTaskUpdateProgress(progress)
        }
    }
}
