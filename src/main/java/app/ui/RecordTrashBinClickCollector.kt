/*
 * Narrows the trash-bin assem's state through an adapter, turns that into a flow and feeds each
 * emission to an effect collector for the view; the trace closes only after collection returns.
 */
package app.ui

import Y.EffectEventCollector
import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem

class RecordTrashBinClickCollector(
    private val assem: RecordTrashBinAssem,
    private val view: View,
) {
    suspend fun collect() {
        TraceLogger.begin("RecordTrashBinAssem@1bc3.onViewCreated\$6")
        val state = AssemConfigAccessor.getState(assem)
        val collectAdapter = FlowCollectAdapter(state, 12)
        val flow = FlowUtils.asFlow(collectAdapter)
        flow.collect(EffectEventCollector(view, 39))
        TraceLogger.end("RecordTrashBinAssem@1bc3.onViewCreated\$6")
    }
}
