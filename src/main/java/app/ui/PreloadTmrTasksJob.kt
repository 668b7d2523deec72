package app.ui

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils

/**
 * Fetches task info for the current room and the tracked watch duration and, on success, stores it
 * in TaskManager.taskInfoData. A failed result leaves the stored data unchanged and is not
 * rethrown.
 */
suspend fun preloadTmrTasks(taskType: TaskType) {
    TraceLogger.begin("TaskManager@9fc7.preloadTmrTasks\$1")
    val scene = taskType.getScene()
    // With no current room the id falls back to 0.
    val roomId: Long =
        (DataChannelGlobal.cd0(RoomSetting::class.java) as Room?)?.id ?: 0L
    val result: Result<TaskInfoResponse.Data> = fetchTaskInfo(
        7, 1, 0, 3,
        roomId,
        WatchLiveStatusTracker.getWatchLiveDuration(),
        scene,
        null, null, null,
        false, false,
    )
    result.onSuccess {
        TaskManager.taskInfoData = it
        GsonProtectorUtils.toJson(GsonHolder.gson, it)
    }
    TraceLogger.end("TaskManager@9fc7.preloadTmrTasks\$1")
}
