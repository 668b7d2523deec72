/*
 * Drives countdown rendering: while the given scope is active, each section renderer gets the
 * current wall-clock time, then the loop waits one second.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Ticks all renderers once a second while the scope is active.
class CountDownTicker(private val model: SeaPdpViewModel) {

    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("SeaPdpViewModel@98e7.startCountDownJob\$job\$1")
        while (scope.isActive) {
            for (renderer in model.sectionRenderers) {
                renderer.onProgress(System.currentTimeMillis())
            }
            // The one-second delay sets the tick rate and is where cancellation of the coroutine
            // is observed.
            delay(1000L)
        }
        TraceSection.end("SeaPdpViewModel@98e7.startCountDownJob\$job\$1")
    }
}
