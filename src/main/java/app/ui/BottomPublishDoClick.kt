/*
 * Handles a bottom publish click by marking the player as pausing and recording when the pause
 * began. It then waits up to a configured timeout for timeoutPublishTask. If that wait runs out,
 * it clears the pausing flag, logs a timeout event and reports a failed pause to the observer.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.bottomobserver.BottomPublishObserver
import com.ss.android.ugc.aweme.services.IExternalService
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun bottomPublishDoClick(observer: BottomPublishObserver) {
    observer.isPausingPlayer = true
    observer.pauseStartTime = System.currentTimeMillis()
    FlowStateManager.getInstance().onPublishClick()
    // withTimeoutOrNull reads this Long as milliseconds, so the configured value is taken as
    // milliseconds.
    val timeout = PublishConstants.videoTimeout.value.toLong()
    val result = withTimeoutOrNull(timeout) {
        timeoutPublishTask(observer)
    }
    // A null result means the pause did not finish in time.
    if (result == null) {
        observer.isPausingPlayer = false
        val externalService =
            ServiceManager.get()
                .getService(IExternalService::class.java)
        val mob = externalService.getAVMobService()
        val params = EventParams3()
            .apply { putSanitized("type", "tool_performance_pause_video_player_time_out") }
        mob.onEventV3("tool_performance_operation_cost_time", params.params)
        observer.handlePauseResult(false)
    }
}
