package app.ui

import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import app.ui.TraceLogger
import Y.ResultEmitter

/**
 * Runs as the repeatOnLifecycle block, so each lifecycle restart begins a new trace and collector.
 */
suspend fun PnsAgeGateObserverScopedSubtree(receiver: PNSAgeGateContainerFragment) {
TraceLogger.begin("PNSAgeGateContainerFragment@b6e9.observerRequestFromActivity\$1\$1")
// Collects until the surrounding scope is cancelled; never returns normally
receiver.viewModel.activityRequests.collect(ResultEmitter(receiver, 12))
}
