/*
 * Repeatedly waits intervalSeconds and then marks the component's heartbeat active, until the
 * scope is no longer active.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class InterestSelectionHeartbeatLoop(
    private val intervalSeconds: Int,
    private val component: BaseInterestSelectionComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        TraceLogger.begin("BaseInterestSelectionComponent@f1ee.setUpHeartbeatTimer\$1\$1")
        while (scope.isActive) {
            // Widening to Long before multiplying avoids Int overflow. For example, 5 gives 5000
            // ms. Zero or negative values make delay return at once, so the loop runs without
            // pausing.
            delay((intervalSeconds.toLong()) * 1000)
            component.setHeartbeatActive(true)
        }
        TraceLogger.end("BaseInterestSelectionComponent@f1ee.setUpHeartbeatTimer\$1\$1")
    }
}
