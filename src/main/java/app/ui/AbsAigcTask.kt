/*
 * Base for flow-type AIGC parent tasks: it hands progress work to a TaskScheduler4 and adds retry
 * and event-tracking rules on top of AbstractWorkflowManagerParentTask. execute gives
 * taskScheduler to each BaseAigcTask child, and notifyProgress passes the task list to it.
 * getProgress asks the scheduler for a percentage built from this task's info and the parent
 * wrapper's info. retryTask resets a failed task to a restart step and stores it through
 * CreationAsyncTask.updateTaskInfoLocked. The logExtra flags hasMobStart and hasMobResult gate
 * reportStart, finishTask and reportTaskResult; finishTask sets hasMobResult and retryTask clears
 * it.
 */
package app.ui

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

abstract class AbsAigcTask<IN : TaskInput, OUT : AbsTaskOutput>
    : AbstractWorkflowManagerParentTask<IN, OUT>() {

    /**
     * Fixed for every subclass; getAttributesMap reports this value as the task type.
     */
    final override val taskType: String = TaskType8.FLOW.type
    val configHolder: Lazy<Any?> = lazy { AICreationGenerateConfigExp.getConfig() }
    protected val ownerLazy = lazy { this }
    abstract val taskScheduler: TaskScheduler4

    // —— 模板接口 ——
    abstract fun getGenerateConfig(): AICreationGenerateConfigExp.AICreationGenerateConfig

    final override fun getProgress(): Int =
        taskScheduler.calculateProgress(taskInfo, parentWrapper?.getParentInfo())

    /**
     * Picks the remaining time. During PROGRESS it uses the parent's remainTime when that is zero
     * or more, else this task's own. If this task's own remainTime is not positive, a positive
     * candidate wins; otherwise the smaller of the two is returned. For example, own 30 and parent
     * 50 give 30, and own -1 and parent 50 give 50.
     */
    final override fun getEstimatedDuration(curProgress: Int): Long {
        val remain = if (taskInfo.step == "PROGRESS") {
            parentWrapper?.getParentInfo()?.remainTime?.takeIf { it >= 0 } ?: taskInfo.remainTime
        } else {
            taskInfo.remainTime
        }
        return if (taskInfo.remainTime <= 0 && remain > 0) {
            remain
        } else {
            remain.coerceAtMost(taskInfo.remainTime)
        }
    }

    /**
     * Only a FAILED task is retried; any other status leaves the task unchanged.
     */
    final override suspend fun retryTask() {
        if (taskInfo.status != "FAILED") {
            return
        }
        logInfo("RetryTaskInput")
        // These changes reach stepTaskInput, because publicInput is serialized after them below.
        publicInput?.childTaskOutPut?.commonAigcQuotaOutput = null
        publicInput?.publicInputType = PublicInputType.RETRY

        // A failure in PROGRESS restarts from SERVER, DOWNLOAD and SERVER restart in place, and
        // any other step falls back to DEFAULT.
        val newStep = when (taskInfo.step) {
            "DOWNLOAD" -> "DOWNLOAD"
            "SERVER" -> "SERVER"
            "PROGRESS" -> "SERVER"
            else -> "DEFAULT"
        }

        // If the step changes or restarts at DEFAULT, the parent wrapper is discarded. If the step
        // stays the same, the parent info is reset to DEFAULT, 0 progress and remainTime -1, then
        // dispatched again.
        if (newStep != taskInfo.step || newStep == "DEFAULT") {
            this.parentWrapper = null
        } else {
            val parent = parentWrapper
            if (parent != null) {
                val latest = parent.getParentInfo()
                    .copy(status = "DEFAULT", progress = 0, remainTime = -1L)
                parent.dispatchChild(latest)
            }
        }

        // remainTime is computed while taskInfo still holds the old step and remainTime, and after
        // parentWrapper may have been cleared above. hasMobResult is reset so that finishTask and
        // reportTaskResult report again after the retry. A null publicInput is replaced by an
        // empty default input, and a null JSON result by an empty string.
        val nextTaskInfo = taskInfo.copy(
            status = "DEFAULT",
            step = newStep,
            progress = 0,
            stepTaskInput = GsonUtils4.toJson(
                publicInput ?: PublicTaskInput(
                    CommonTaskInput(0),
                    null,
                    "",
                    "",
                    PublicInputType.NORMAL,
                    ChildTaskOutput(
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null
                    ),
                    ParentTaskInput(null, null)
                )
            ) ?: "",
            remainTime = this.getEstimatedDuration(0),
            logExtra = taskInfo.logExtra.copy(hasMobResult = false, errorSource = null)
        )
        CreationAsyncTask.updateTaskInfoLocked(this, nextTaskInfo)
    }

    fun getAttributesMap(): TaskCommonMobParams {
        // traceId and taskId both carry taskInfo.taskId.
        val traceId = this.taskInfo.taskId
        val taskId = this.taskInfo.taskId
        val source = this.taskInfo.source?.source.orEmpty()
        val entranceScene = this.taskInfo.logExtra.entranceScene
        val taskType = this.taskType
        val jobType =
            this.publicInput?.parentTaskInput?.commonParentTaskInput?.jobType.orEmpty()
        val did = AppLog.getServerDeviceId()
        val userId = pluggableSpi(IAccountService::class.java)?.userService()?.curUserId
        val creationId = this.taskInfo.logExtra.creationId
        // resultType is 1 for video tasks and 0 otherwise.
        val resultType = if (this.isVideoTask()) 1 else 0

        return TaskCommonMobParams(
            traceId,
            taskId,
            source,
            entranceScene,
            taskType,
            jobType,
            did,
            userId,
            resultType,
            creationId
        )
    }

    final override suspend fun execute(task: TaskExecutionContract<IN, OUT>, input: IN) {
        (task as? BaseAigcTask<*, *>)?.taskStatusHolder = taskScheduler
        super.execute(task, input)
    }

    final override suspend fun reportStart() {
        if (taskInfo.logExtra.hasMobStart) return
        super.reportStart()
        getAttributesMap()
            .let { TaskRefPair(it, null) }
            .let { TaskEventTrackerHolder.eventTracker?.track(it) }
    }

    final override suspend fun waitForFinish() {
        // Terminal statuses return at once without waiting.
        if (taskInfo.status in listOf("FINISHED", "CANCELED", "FAILED")) return
        super.waitForFinish()
    }

    final override suspend fun finishTask() {
        // Once hasMobResult is set, neither this method nor reportTaskResult reports again.
        if (taskInfo.logExtra.hasMobResult) return
        super.finishTask()
        val step = StepTypeMapper.mapStepToType(this.taskInfo.step)
        val progress = this.taskInfo.progress

        val costTime = System.currentTimeMillis() - this.taskInfo.createdAt
        val param = getAttributesMap()

        MainTaskCancelEvent(step, progress, costTime, param)
            .let { TaskEventTrackerHolder.eventTracker?.track(it) }

        // apply sets the flag on the existing logExtra object, and the copied task info is then
        // stored through updateTaskInfoLocked so the flag persists.
        val logExtra = taskInfo.logExtra.apply { hasMobResult = true }
        val newTaskInfo = taskInfo.copy(logExtra = logExtra)
        CreationAsyncTask.updateTaskInfoLocked(this, newTaskInfo)
    }

    final override suspend fun reportTaskResult(success: Boolean) {

        // success 改 int
        val successInt = if (success) {
            1
        } else {
            0
        }

        // successInt is computed before this check but is only used if the result has not been
        // reported yet.
        if (taskInfo.logExtra.hasMobResult) return
        super.reportTaskResult(success)
        val step = StepTypeMapper.mapStepToType(this.taskInfo.step)
        val progress = this.taskInfo.progress

        val costTime = System.currentTimeMillis() - this.taskInfo.createdAt
        val errorCode = this.taskInfo.errorCode
        val errorMsg = this.taskInfo.errorMsg
        val detailErrorMsg = ErrorSourceUtils.simpleErrorMsg(this.taskInfo.errorMsg)
        val errorSource = this.taskInfo.logExtra.errorSource

        val param = getAttributesMap()
        MainTaskEndEvent(
            successInt,
            costTime,
            step,
            progress,
            errorSource,
            errorCode,
            errorMsg,
            detailErrorMsg,
            param
        ).let { TaskEventTrackerHolder.eventTracker?.track(it) }
    }


    /**
     * Hands the current task list to the scheduler; DefaultProgressStrategy rebuilds its stage
     * weights from it.
     */
    final override fun notifyProgress() = taskScheduler.notifyTasks(tasks)
}
