/*
 * Turns each task status into the controller's UI state. Plain statuses are mapped directly, while
 * timed ones drive a local countdown that moves progress towards 100 until the time runs out.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import kotlinx.coroutines.delay

class IdProgressPollingCoroutine(val controller: ImagineStudioController, val service: SocialAvatarFastFlowService) : suspend (TaskKey) -> Unit {
    override suspend fun invoke(state: TaskKey) {
        TraceLogger.begin("SocialAvatarIdData@ba07.<init>\$1\$1")
        if (state !is TimestampProvider) {
            this.controller.uiState.value = ImagineStudioController.Companion.toUiState(state)
            // fetchRequested limits the avatar fetch to at most one request per controller.
            if (state == RunningTaskKey && !this.controller.fetchRequested) {
                this.controller.fetchRequested = true
                this.service.getAvatarFlow(ImagineStudioController.Companion.getCurrentUserId())
            }
            TraceLogger.end("SocialAvatarIdData@ba07.<init>\$1\$1")
            return
        }
        val totalTime = state.timestamp
        // A timed status without a time shows indeterminate progress.
        if (totalTime == null) {
            this.controller.uiState.value = InProgressState3(null, null)
            TraceLogger.end("SocialAvatarIdData@ba07.<init>\$1\$1")
            return
        }
        val startPercentage: Float = (state as? GeneratingState)?.percentage ?: 0.0f
        // Counts the remaining time down in one-second steps while moving the percentage towards 100
        for (remaining in totalTime downTo 0L step 1000L) {
            this.controller.uiState.value =
                InProgressState3(startPercentage + (((100.0f - startPercentage) * (totalTime - remaining)) / totalTime), remaining)
            delay(1000)
        }
        // A negative total skips the loop and lands here directly.
        this.controller.uiState.value = InProgressState3(100.0f, 0L)
        TraceLogger.end("SocialAvatarIdData@ba07.<init>\$1\$1")
    }
}
