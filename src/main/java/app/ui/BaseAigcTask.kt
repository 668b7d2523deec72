/*
 * Base for async creation tasks that wraps the task lifecycle with event reporting: a start event,
 * an end event with a success flag, and a cancel event for tasks that are not yet in a final
 * state. Each event gets common log params built from taskInfo, parentInput, the server device id
 * and the current user id, plus the subclass's extraParams, and is sent only when
 * TaskEventTrackerHolder yields a tracker. The hasMobStart and hasMobResult flags in
 * taskInfo.logExtra stop repeat reports. Subclasses should set parentInput before reporting so the
 * job type is logged.
 */
package app.ui

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal abstract class BaseAigcTask<IN : TaskInput, OUT : AbsTaskOutput> : CreationAsyncTask<IN, OUT>() {
    internal var taskStatusHolder: AigcTaskScheduler? = null
    /**
     * Supplies jobType to the log params; while it is null, an empty job type is logged.
     */
    internal var parentInput: CommonParentTaskInput? = null

    /**
     * Extra JSON attached to every tracked event; null here, and SendDmMessageTask overrides it.
     */
    open val extraParams: ExtraJsonProvider?
        get() = null

    /**
     * Delegates to reportFinalStatus, which skips tasks that already have a final status.
     */
    override suspend fun reportFinal() {
        reportFinalStatus()
    }

    // The result is reported with the flag as given.
    final override suspend fun finish(isSuccess: Boolean) {
        reportMobResult(isSuccess)
    }

    suspend fun reportStartAsync() {
        reportStart()
    }

    /**
     * Gathers fields shared by every event; source falls back to an empty string, and userId stays
     * null when the account service is not available.
     */
    internal open fun buildLogParams(): TaskCommonMobParams {
        val taskId = taskInfo.taskId
        val parentTaskId = taskInfo.parentTaskId
        val source = taskInfo.source?.getSource().orEmpty()
        val entranceScene = taskInfo.logExtra.entranceScene
        val scene = this.scene
        val jobType = parentInput?.jobType.orEmpty()
        // The application service is resolved before the server device id is read.
        AppServiceLocator.get().applicationService
        val deviceId = AppLog.getServerDeviceId()
        val userId = pluggableSpi(IAccountService::class.java)?.userService()?.getCurUserId()
        val creationId = taskInfo.logExtra.creationId
        val isVideo = isVideoTask()
        return TaskCommonMobParams(taskId, parentTaskId, source, entranceScene, scene, jobType, deviceId, userId, isVideo, creationId)
    }

    internal suspend fun reportFinalStatus() {
        // A task that is FINISHED, CANCELED or FAILED gets neither super.reportFinal nor a cancel
        // event; a STARTED task goes on.
        val finalStates = listOf("FINISHED", "CANCELED", "FAILED")
        if (finalStates.contains(taskInfo.status)) {
            return
        }
        super.reportFinal()
        // Once an end result has been reported, no cancel event follows.
        if (taskInfo.logExtra.hasMobResult) {
            return
        }
        val startParams = buildLogParams()
        val extra = extraParams
        // The duration is the number of milliseconds since creation; createdAt 1000 with a current
        // time of 4000 gives 3000.
        val event = MainTaskCancelEvent(
            null,
            taskInfo.progress,
            System.currentTimeMillis() - taskInfo.createdAt,
            startParams,
            extra
        )
        TaskEventTrackerHolder.eventTracker?.trackEvent(event)
        // Setting the flag and storing it under the lock makes any later reportMobResult return
        // early.
        taskInfo.logExtra.hasMobResult = true
        val updatedInfo = taskInfo.copy(
            logExtra = taskInfo.logExtra
        )
        super.updateTaskInfoLocked(updatedInfo)
    }

    internal suspend fun reportMobResult(isSuccess: Boolean) {
        // This relies on hasMobResult, which reportFinalStatus sets, so an end event is not sent
        // after a cancel event.
        if (taskInfo.logExtra.hasMobResult) {
            return
        }
        super.finish(isSuccess)
        val progress = taskInfo.progress
        val duration = System.currentTimeMillis() - taskInfo.createdAt
        val errorCode = taskInfo.errorCode
        val errorMsg = taskInfo.errorMsg
        // A simplified form of the same error message goes alongside the raw one.
        val internalMsg = ErrorSourceUtils.simplify(taskInfo.errorMsg)
        val errorSource = taskInfo.logExtra.errorSource
        val paramsBuilder = buildLogParams()
        val extra = extraParams
        val event = MainTaskEndEvent(
            isSuccess,
            duration,
            null,
            progress,
            errorSource,
            errorCode,
            errorMsg,
            internalMsg,
            paramsBuilder,
            extra
        )
        TaskEventTrackerHolder.eventTracker?.trackEvent(event)
    }

    internal suspend fun reportStart() {
        // The start event is skipped once hasMobStart is set.
        if (taskInfo.logExtra.hasMobStart) {
            return
        }
        super.startTask()
        val params = buildLogParams()
        // Pairs the common params with the subclass extras for the start event.
        val pair = TaskRefPair(params, extraParams)
        TaskEventTrackerHolder.eventTracker?.trackEvent(pair)
    }
}
