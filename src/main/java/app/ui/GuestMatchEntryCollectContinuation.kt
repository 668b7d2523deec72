/*
 * Feeds the view model's event flow into an effect collector for the fragment; when the view model
 * or its flow is null, it just closes the trace and returns.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryFragment
import app.ui.TraceLogger
import Y.EffectEventCollector

suspend fun GuestMatchEntryCollectContinuation(receiver: GuestMatchEntryFragment) {
TraceLogger.begin("GuestMatchEntryFragment@36ee.onCreate\$3")
val flow = receiver.viewModel?.eventFlow
if (flow == null) {
    TraceLogger.end("GuestMatchEntryFragment@36ee.onCreate\$3")
    return
}
// Collects until the surrounding scope is cancelled; never returns normally
flow.collect(EffectEventCollector(receiver, 15))
}
