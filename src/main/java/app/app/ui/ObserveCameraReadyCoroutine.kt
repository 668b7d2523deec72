/*
 * A suspending extension that collects the effect panel's enabled flow into a collector bound to
 * this fragment. The flow is wrapped as IndexedFlow with 7 and buffered with 1, all between trace
 * begin and end markers. When the panel or flow is null, nothing is collected.
 */
package app.ui

import Y.AgS286S0100000_21
import com.ss.android.ugc.gamora.recorder.control.DockBarFragment

suspend fun DockBarFragment.observeCameraReady() {
    TraceLogger.begin("FullHorizontalCarrouselRecordDockBarScene@605b.observeCameraReady\$1")
    val enabledFlow: ValueFlow<Boolean>? = this.getEffectPanel()?.getEnabledFlow()
    val indexedFlow = enabledFlow?.let { IndexedFlow(it, 7) }
    val bufferedFlow = indexedFlow?.let { FlowUtils.buffer(it, 1) }
    bufferedFlow?.collect(AgS286S0100000_21(this, 14))
    TraceLogger.end("FullHorizontalCarrouselRecordDockBarScene@605b.observeCameraReady\$1")
}
