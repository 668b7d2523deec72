/*
 * Inside a trace span, suspends until a TargetDestroyListener registered for url is resumed, and
 * then calls onDestroyed.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS569S0100000_7

 class OpenDeeplinkJob(val url: String, val onDestroyed: () -> Unit) {
     suspend fun run() {
        val url: String = this.url
        val onDestroyed = this.onDestroyed

        TraceSection.begin("EcUgPopupService@c79f.openDeeplinkAndAwaitTargetDestroy\$job\$1")

        // Suspends until a listener registered for this url reports the target as destroyed.
        suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            val listener = TargetDestroyListener(url, cont)
            // A cancellation handler built from the listener is installed before the listener
            // joins the shared list.
            cont.invokeOnCancellation(AwS569S0100000_7(listener, 80))
            LandingUriUtils.landingListeners.add(listener)
        }
        // If the coroutine is cancelled, suspendCancellableCoroutine throws CancellationException,
        // so onDestroyed and the span end are skipped.
        onDestroyed()
        TraceSection.end("EcUgPopupService@c79f.openDeeplinkAndAwaitTargetDestroy\$job\$1")
    }
}
