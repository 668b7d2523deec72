/*
 * Waits a configured delay for a background job, and if the job is still unfinished and loading is
 * off, it shows a waiting toast and logs an event.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.thought.AvatarThoughtsConfigs
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class AvatarThoughtToastJob(
    private val vm: StoryThoughtAvatarCreationVM,
    private val job: Job2,
) {
    suspend fun run() {
        val showToastDelay = AvatarThoughtsConfigs.getConfigs().showToastDelay.toLong()
        try {
            // withTimeout counts in milliseconds; if the job completes first, run returns with no
            // toast or event, and exceptions other than the timeout propagate.
            withTimeout(showToastDelay) { job.await() }
        } catch (ignored: TimeoutCancellationException) {
            // Only when the job is still running after the delay
            if (vm.loadingFlag.value == false) {
                vm.toastEvent.postValue(Unit)
                val info = vm.buildTrackingInfo()
                val params = EventMapBuilder()
                EventParamsHelper.appendCommonParams(params, info.enterFrom, info.enterMethod)
                params.append("creation_id", info.creationId)
                EventTracker43.trackEventAll("asynchronous_waiting_toast", params.map)
            }
        }
    }
}
