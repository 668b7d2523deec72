/*
 * Suspend function object that waits 300 ms, then switches to the main dispatcher to run
 * ShowProfileIntroPanelCoroutine with the same service and host activity, inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ProfileIntroPanelCoroutine2(
    public final val callerService: ProfileRecommendationService,
    public final val hostActivity: HostActivity,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope): Unit {
        TraceEntry.begin("ProfileRecommendationService@e133.showProfileIntroPanelInner$1$1")
        // The delay is cancellable, so cancelling before 300 ms elapse means the panel step never
        // runs.
        delay(300L)
        withContext(CoroutineDispatchers.mainDispatcher, ShowProfileIntroPanelCoroutine(callerService, hostActivity))
        TraceEntry.end("ProfileRecommendationService@e133.showProfileIntroPanelInner$1$1")
    }
}
