/*
 * Observes the view model's activity requests while the lifecycle is at least CREATED;
 * repeatOnLifecycle cancels the block below that state and returns only once destroyed, so the end
 * marker comes last.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import app.ui.TraceLogger

suspend fun PnsAgeGateObserverContinuation(receiver: PNSAgeGateContainerFragment) {
TraceLogger.begin("PNSAgeGateContainerFragment@b6e9.observerRequestFromActivity\$1")
receiver.getLifecycle().repeatOnLifecycle(Lifecycle.State.CREATED) { PnsAgeGateObserverScopedSubtree(receiver) }
TraceLogger.end("PNSAgeGateContainerFragment@b6e9.observerRequestFromActivity\$1")
}
