/*
 * A suspending block that waits the given delay and then runs the show action for the pop view on
 * the main dispatcher, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.business.caremode.topguide.CreatorCareModePopView
import kotlinx.coroutines.CoroutineScope

// Coroutine block of CreatorCareModePopView.show: waits, then shows the pop on the main dispatcher
class CreatorCareModePopShowJob(
    val delay: Int,
    val popView: CreatorCareModePopView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("CreatorCareModePopView@1bf7.show$1")
        // The Int delay is widened to Long, and the pop is shown only after it has elapsed.
        DelayHelper2.delay(delay.toLong())
        CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher, CreatorCareModePopShowAction(popView, null))
        MethodTrace.end("CreatorCareModePopView@1bf7.show$1")
    }
}
