/*
 * Adapts a TaskEventHandler to IIncentiveTask by forwarding lifecycle calls, keeping a status that
 * handleStatus and refresh update from server responses. A server refresh time is kept in
 * refreshTimeStamp and in Keva, under a key built from the event type and key. A main-looper
 * runnable restarts the task when that time arrives. handleRefreshTime and onAppForeground restart
 * at once if the time is already past, and otherwise reschedule the runnable. Delays are the
 * difference from DayClock.currentTime() multiplied by 1000.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.Keva
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.api.model.TaskEventContent
import org.json.JSONException
import org.json.JSONObject

class IncentiveTaskEventHandler(
    private val ownerTask: TaskEventHandler,
    private val taskEvent: TaskEvent
) : IIncentiveTask {

    /**
     * One repo name for every instance; keys differ per event through buildRefreshKey.
     */
    private val kevaRepo = Keva.getRepo("incentive_task_event")
    private val refreshTimeKey = "refresh_time"

    private val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Backs isFinished, isReady and isShowing.
     */
    private var status = TaskState.INITIAL

    internal var timeMatched = false
    /**
     * -1 means no pending refresh; scheduleRefreshTimer posts nothing unless it is above 0.
     */
    internal var refreshTimeStamp: Long = -1L

    // Runs once the stored refresh time has been reached
    private val refreshTask = Runnable {
        // Dismiss, pause, clear the time and restart is the same sequence used when a refresh time
        // is already past.
        cancelAndDismiss()
        ownerTask.onPause()
        refreshTimeStamp = -1L
        startTask(start = false, immediate = false)
    }

    init {
        SafeGuardRunner.safeHandler {
            // A missing stored value reads as -1, so no timer is posted at construction.
            refreshTimeStamp = kevaRepo.getLong(KevaKeyHelper.buildKey(buildRefreshKey(taskEvent)), -1L)
            scheduleRefreshTimer()
        }
    }

    // Keva key under which the refresh time of the event is stored
    fun buildRefreshKey(event: TaskEvent): String {
        val eventKey = event.taskEventKey ?: ""
        val eventType = event.userActionType ?: ""
        return buildString {
            append(eventType)
            append('_')
            append(eventKey)
            append('_')
            append(refreshTimeKey)
        }
    }

    override fun start(): Unit = ownerTask.onRefresh()

    override fun onEvent(
        eventKey: String,
        eventType: String
    ): Unit = ownerTask.onEvent(eventKey, eventType)

    override fun onStart() = ownerTask.onStart()

    override fun startTask(start: Boolean, immediate: Boolean) {
        SafeGuardRunner.safeHandler {
            ownerTask.startTask(start, immediate)
        }
    }

    override fun handleEvent(fq: TouchPointShower<TaskEvent>) = ownerTask.dispatchCallback(fq)

    override fun getProgress() = taskEvent.displayInfo?.timeInfo?.timerLaunchPlayId

    override fun isFinished() = status == TaskState.FINISHED

    /**
     * Reports the same state as isFinished.
     */
    override fun isReady() = status == TaskState.FINISHED

    override fun isShowing() = status == TaskState.FINISHED || status == TaskState.STOP

    /**
     * After this, isShowing still returns true because STOP counts as showing.
     */
    override fun refresh() {
        SafeGuardRunner.safeHandler {
            status = TaskState.STOP
            ownerTask.active = false
        }
    }

    override fun isValid(): Boolean = timeMatched

    override fun triggerContent(
        content: TaskEventContent,
        useReportResult: Boolean,
        callback: (ReportResultData) -> Unit
    ) {
        // The exit call is made only when the enter call returned true, which keeps them paired.
        val methodTracked = MethodIDManager.onMethodEnter(137678)
        SafeGuardRunner.safeHandler {
            ownerTask.triggerContent(content, useReportResult, callback)
        }
        if (methodTracked) {
            MethodIDManager.onMethodExit()
        }
    }

    override fun getTaskEventKey() = taskEvent.taskEventKey ?: ""

    override fun onAppForeground() {
        val timestamp = DayClock.currentTime()
        // A cleared time of -1 is below any current time, so this branch also runs when no refresh
        // is pending; it restarts only for "auto" start mode or START status.
        if (refreshTimeStamp < timestamp) {
            cancelAndDismiss()
            ownerTask.onPause()
            refreshTimeStamp = -1L
            val startMode = taskEvent.startCondition?.startMode
            if (startMode == "auto" || status == TaskState.START) {
                startTask(false, false)
            }
        } else {
            // Removing first prevents a second post, and the delay is recomputed from the current
            // time.
            handler.removeCallbacks(refreshTask)
            scheduleRefreshTimer()
        }
    }

    fun handleStatus(gm: ReportResultData) {
        val serverStatus = gm.taskEventResponse?.status?.status
        // A null status, including a null response, is treated as active.
        if (serverStatus == null) {
            status = TaskState.START
            ownerTask.active = true
            return
        }

        when (serverStatus) {
            "active" -> {
                // The server batch replaces the local one only when both exist.
                gm.taskEventResponse?.reportInstruction?.reportBatch?.let {
                    taskEvent.reportInstruction?.reportBatch = it
                }
                status = TaskState.START
                ownerTask.active = true
            }
            "inactive" -> {
                refresh()
            }
            "finished" -> {
                status = TaskState.FINISHED
                ownerTask.active = false
                ownerTask.onFinish()
                // Clears the stored time only; the in-memory refreshTimeStamp keeps its value.
                kevaRepo.storeLong(KevaKeyHelper.buildKey(buildRefreshKey(taskEvent)), -1L)
            }
        }
    }

    fun handleRefreshTime(gm: ReportResultData) {
        val time = gm.taskEventResponse?.status?.refreshTimeStamp
        // A time equal to now counts as future and is posted with delay 0.
        if (time != null) {
            val timestamp = DayClock.currentTime()
            if (time >= timestamp) {
                refreshTimeStamp = time
                kevaRepo.storeLong(KevaKeyHelper.buildKey(buildRefreshKey(taskEvent)), refreshTimeStamp)
                handler.removeCallbacks(refreshTask)
                scheduleRefreshTimer()
            } else {
                cancelAndDismiss()
                ownerTask.onPause()
                refreshTimeStamp = -1L
                startTask(start = false, immediate = false)
            }
        }
    }

    fun reportResponse(gm: ReportResultData) {
        val statusMsg = gm.taskEventResponse?.statusMsg
        val result = gm.result

        // Example: result "ok" and statusMsg "ok" report "0"; otherwise the raw result is
        // reported.
        val finalReportStatus = if (result == statusMsg) {
            "0"
        } else {
            result
        }

        val response = gm.taskEventResponse
        val json = JSONObject()
        try {
            json.put("event_id", taskEvent.id)
            json.put("event_key", taskEvent.taskEventKey ?: "")
            json.put("event_type", taskEvent.userActionType)
            json.put("event_name", taskEvent.taskEventName)
            json.put("status", taskEvent.status?.status ?: "")
            json.put("status_code", response?.statusCode ?: "")
            json.put("error_code", finalReportStatus)
            json.put("result", response?.statusMsg ?: "")
        } catch (e: JSONException) {
            // ignored
        }
        // Runs even if a put failed, sending whatever fields were added.
        IncentiveManagerHolder.getMonitor()?.monitor("campaign_task_event_response_monitor", json)

        SafeGuardRunner.safeExecute {
            BubbleHelper.reportResult(taskEvent, response, finalReportStatus)
        }
    }

    fun scheduleRefreshTimer() {
        val current = DayClock.currentTime()
        // Example: refreshTimeStamp 1000 and current 940 give 60, posted as 60000.
        val second = refreshTimeStamp - current
        if (second >= 0 && refreshTimeStamp > 0) {
            HandlerUtils.postDelayed(second * 1000, handler, refreshTask)
        }
    }

    fun cancelAndDismiss() {
        // Only a task that canTrigger is stopped and has its cached host hidden.
        if (ownerTask.canTrigger()) {
            ownerTask.onStop()
            (IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost?)?.hide()
        }
    }

    /**
     * Compares the in-memory time with the stored one and copies the result to timeMatched, which
     * isValid returns, and to the event.
     */
    fun checkRefreshMatch(): Boolean {
        val key = KevaKeyHelper.buildKey(buildRefreshKey(taskEvent))
        // A key with nothing stored reads as -1, the same default as in init.
        val timeStamp = kevaRepo.getLong(key, -1L)
        val match = refreshTimeStamp == timeStamp
        timeMatched = match
        taskEvent.timeMatched = match
        return match
    }
}
