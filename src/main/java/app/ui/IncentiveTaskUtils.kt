/*
 * Sorts incentive task details into periodic or count-based tasks and decides whether they are
 * complete. getFinishState works out both finish signals, and isTaskCompleted picks the one that
 * fits the task type.
 */
package app.ui

import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo

// Helpers for incentive task details and banner data keys.
object IncentiveTaskUtils {
    const val DEFAULT_FLAG = 0

    /**
     * Any value other than "periodic_task", including null, becomes "legacy".
     */
    fun normalizeTaskType(value: String?): String {
        return when (value) {
            "periodic_task" -> "periodic_task"
            else -> "legacy"
        }
    }

    fun bannerDataKey(entryEvent: String?): String {
        // A null or empty event gives an empty key. Otherwise "x" gives the banner key ending in
        // "[x]".
        if (entryEvent.isNullOrEmpty()) {
            return ""
        }
        return "tt_transfer_incentive_task_banner_data[$entryEvent]"
    }

    fun getFinishState(detailInfo: IncentiveDetailInfo?): FinishState {
        return detailInfo?.let { info ->
            val countFinished = info.finishedCount >= info.totalCount
            val totalDays = info.totalDay ?: DEFAULT_FLAG
            val finishedDays = info.finishDay ?: DEFAULT_FLAG
            val isPeriodic = isPeriodicTask(normalizeTaskType(info.taskType))
            // A periodic task with no total days (null falls back to 0) is never day-finished.
            val dayFinished = isPeriodic && totalDays > DEFAULT_FLAG && finishedDays >= totalDays
            FinishState(countFinished, isPeriodic, dayFinished)
        } ?: FinishState(false, false, false)
    }

    fun isPeriodicTaskEnabled(detailInfo: IncentiveDetailInfo?): Boolean {
        // Unlike getFinishState, this checks the raw task type, and the auto play gate must also
        // be on.
        return SearchAutoPlayGate.isEnabled && isPeriodicTask(detailInfo?.taskType)
    }

    fun isTaskCompleted(detailInfo: IncentiveDetailInfo?): Boolean {
        val state = getFinishState(detailInfo)
        // A periodic task with 5 of 5 counts but 2 of 7 days is not complete.
        return if (state.periodic) {
            state.dayFinished
        } else {
            state.countFinished
        }
    }

    fun isPeriodicTask(taskType: String?): Boolean {
        return taskType == "periodic_task"
    }
}
