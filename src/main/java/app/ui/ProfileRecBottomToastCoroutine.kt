/*
 * Suspend function object that waits five seconds, then dispatches a close event to the service,
 * inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProfileRecBottomToastCoroutine2(
    public final val callerService: ProfileRecommendationService,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope): Unit {
        TraceEntry.begin("ProfileRecommendationService@e133.showProfileRecBottomToast$1")
        // Cancelling the coroutine during this 5000 ms wait skips the close dispatch.
        delay(5000L)
        callerService.dispatchEvent("close")
        TraceEntry.end("ProfileRecommendationService@e133.showProfileRecBottomToast$1")
    }
}
