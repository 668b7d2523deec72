/*
 * Collects the assem's panel state flow into an adapter bound to the view, between begin and end
 * trace markers.
 */
package app.ui

import Y.FlowCollectorAdapter
import android.view.View
import com.ss.android.ugc.aweme.im.assem.BasePanelAssem

class BasePanelAssemViewCreatedJob(
    private val assem: BasePanelAssem,
    private val view: View
) {
    suspend fun run() {
        TraceLogger.begin("BasePanelAssem@83f0.onViewCreated\$1")
        // The end marker is reached only after collect returns, once the flow completes.
        assem.panelStateVM2.stateFlow.collect(FlowCollectorAdapter(assem, view, 2))
        TraceLogger.end("BasePanelAssem@83f0.onViewCreated\$1")
    }
}
