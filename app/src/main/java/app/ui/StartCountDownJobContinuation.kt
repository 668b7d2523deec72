package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StartCountDownJobContinuation(
    private val model: PdpViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
) {
    suspend fun run() {
        // Ticks every listener once a second while the scope is active
        while (scope.isActive) {
            for (listener in model.listeners) {
                listener.onTick(System.currentTimeMillis())
            }
            // The delay follows the listener pass, so each tick drifts by however long the
            // listeners take.
            delay(1000L)
        }
    }
}
