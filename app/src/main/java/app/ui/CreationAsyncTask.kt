package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

/**
 * One AI creation task of the task manager: its id, the creation and parent task it belongs to,
 * its type and its state ("PENDING", "RUNNING", "PAUSED", "FINISHED", "CANCELED", "FAILED").
 * Each kind of task extends it and runs its own work in [run].
 */
abstract class CreationAsyncTask<IN : TaskInput, OUT : AbsTaskOutput> : TaskIdProvider<IN, OUT> {
    private var id: String = ""
    var creationId: String = ""
    var parentTaskId: String = ""
    var serverTaskId: String = ""
    var name: String = ""

    @Volatile
    var status: String = STATUS_PENDING

    override fun getTaskId(): String = id

    fun setTaskId(taskId: String) {
        id = taskId
    }

    /** Where the task sits, for the logs: its creation, parent and own id and its state. */
    fun getParentInfo(): String = "creationId=$creationId, parentTaskId=$parentTaskId, taskId=$id, status=$status"

    /** Runs the task on [input]; a kind of task that gives an output overrides it. */
    open suspend fun run(input: IN): OUT? {
        status = STATUS_RUNNING
        return null
    }

    open suspend fun pauseTask() {
        if (status == STATUS_RUNNING || status == STATUS_PENDING) {
            status = STATUS_PAUSED
        }
    }

    open suspend fun onTaskStopped() {
        pauseTask()
    }

    open suspend fun finish(isSuccess: Boolean) {
        status = if (isSuccess) STATUS_FINISHED else STATUS_FAILED
    }

    /** Called once when the task ends without a result: a task still going counts as canceled. */
    open suspend fun reportFinal() {
        if (status != STATUS_FINISHED && status != STATUS_FAILED) {
            status = STATUS_CANCELED
        }
    }

    fun isFinal(): Boolean = status == STATUS_FINISHED || status == STATUS_CANCELED || status == STATUS_FAILED

    companion object {
        const val STATUS_PENDING = "PENDING"
        const val STATUS_RUNNING = "RUNNING"
        const val STATUS_PAUSED = "PAUSED"
        const val STATUS_FINISHED = "FINISHED"
        const val STATUS_CANCELED = "CANCELED"
        const val STATUS_FAILED = "FAILED"
    }
}
