/*
 * Runs one node of a task graph from NONE through EXECUTING to SUCCESS, FAILED or CANCELED, and
 * keeps two-way links to the tasks it waits on and the tasks waiting on it. handleResult starts
 * the task and stores its context. runTask marks it successful and starts the dependents that are
 * ready. Failure and progress are passed up to parentTask, and the changes post work to
 * MainThreadExecutor7.
 */
package app.ui

import app.ui.TaskStatus2.CANCELED
import app.ui.TaskStatus2.EXECUTING
import app.ui.TaskStatus2.FAILED
import app.ui.TaskStatus2.NONE
import app.ui.TaskStatus2.SUCCESS

abstract class BaseTask2 : Task6 {
    var done: Boolean = false
    override var parentTask: EndTask? = null
    override var progress: Float = 0f
    /**
     * Set by handleResult; onTaskFailed and cancel post only when it is set, so a task that never
     * started posts nothing.
     */
    var executeRequest: TaskContext? = null
    override var status: TaskStatus2 = NONE
    /**
     * Linked sets keep insertion order and ignore duplicates, and the booleans from add and remove
     * stop the mutual link calls below from recursing.
     */
    val parents = linkedSetOf<Task6>()
    val dependents = linkedSetOf<Task6>()

    override fun addDependent(task: Task6) {
        // Between two BaseTask2 instances, the other side's removeSubTask adds this to its parents
        // and calls back here, where add returns false and the exchange ends.
        if (dependents.add(task)) {
            task.removeSubTask(this)
        }
    }

    override fun removeSubTask(task: Task6) {
        if (parents.add(task)) {
            task.addDependent(this)
        }
    }

    override fun isPreTask(): Boolean {
        return done
    }

    override val subTasks: Iterable<Task6>
        get() = dependents

    override fun runTask(context: TaskContext, result: TaskSuccess?) {
        if (status != EXECUTING) {
            TaskLog.log(this, "onTaskSuccess already")
            return
        }
        // Progress is set before the status changes, because onTaskUpdateProgress ignores finished
        // tasks.
        onTaskUpdateProgress(1f)
        status = SUCCESS
        TaskLog.log(this, "onTaskSuccess")
        MainThreadExecutor7.post(EditorActionTask(context, taskName, result, 1))
        // A dependent with several parents starts only after the last of them succeeds;
        // handleResult ignores any that has already left NONE.
        dependents.filter { it.isRunnable() }.forEach {
            it.handleResult(context)
        }

    }

    open fun onTaskFailed(error: TaskError) {
        if (isFinished()) {
            TaskLog.log(this, "task is finished when onTaskFailed")
            return
        }
        status = FAILED
        TaskLog.log(this, "onTaskFailed")
        // Set directly, because with FAILED already set onTaskUpdateProgress would return early.
        progress = 1f
        executeRequest?.let { MainThreadExecutor7.post(EditorActionTask(it, taskName, error, 0)) }

        parentTask?.onTaskFailed(error)
    }

    open fun onTaskUpdateProgress(value: Float) {
        if (isFinished()) {
            TaskLog.log(this, "onTaskUpdateProgress: isFinished")
            return
        }
        progress = value
        parentTask?.onTaskUpdateProgress(0f)
    }

    override val progressWeight: Int
        get() = 1

    override fun handleResult(context: TaskContext): Boolean {
        if (status != NONE) {
            TaskLog.log(this, "execute already")
            return false
        }
        status = EXECUTING
        TaskLog.log(this, "execute")
        executeRequest = context
        MainThreadExecutor7.post(MultiActionTask(context, taskName, 6))
        return true
    }

    override fun isRunnable(): Boolean {
        // Also true for a task with no parents, since all on an empty set is true.
        return parents.all { it.status == SUCCESS }
    }

    override fun isDone(): Boolean {
        return parentTask?.isDone() ?: false
    }

    override fun cancel() {
        if (isFinished()) {
            TaskLog.log(this, "task is finished when cancel")
            return
        }
        status = CANCELED
        executeRequest?.let { MainThreadExecutor7.post(MultiActionTask(it, taskName, 5)) }
        TaskLog.log(this, "cancel")
    }

    override fun attachSubTask(task: Task6) {
        if (dependents.remove(task)) {
            task.detachSubTask(this)

        }
    }

    override fun cancelTask() {
        if (isFinished()) {
            TaskLog.log(this, "task is finished when onNotifyTaskFailed")
            return
        }
        // A task that has not started becomes FAILED without posting, and a running one goes
        // through cancel, which posts.
        when (status) {
            NONE -> status = FAILED
            EXECUTING -> cancel()
            else -> {
            }
        }
        TaskLog.log(this, "notifyTaskFailed")
    }

    override fun detachSubTask(task: Task6) {
        if (parents.remove(task)) {
            task.attachSubTask(this)
        }
    }

    fun isFinished(): Boolean {
        return status == CANCELED || status == FAILED || status == SUCCESS
    }

    override fun reset() {
        done = true
    }

}
