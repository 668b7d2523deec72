/*
 * Joins the assem's hover state with two separately selected slices of its state into one flow
 * through RecordTrashBinStateCombiner, then collects that flow with no downstream handler; the
 * trace ends once collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem

class RecordTrashBinViewCollector3(
    private val assem: RecordTrashBinAssem,
) {
    suspend fun collect() {
        TraceLogger.begin("RecordTrashBinAssem@1bc3.onViewCreated\$3")
        val flow2 = assem.hoverState
        val adapter = FlowCollectAdapter(AssemConfigAccessor.getState(assem), 10)
        val flow3 = FlowUtils.asFlow(adapter)
        val adapter2 = FlowCollectAdapter(AssemConfigAccessor.getState(assem), 11)
        val flow4 = FlowUtils.asFlow(adapter2)
        val combinedFlow = FlowUtils.combine(flow2, flow3, flow4, RecordTrashBinStateCombiner(assem, null))
        FlowUtils.collect(combinedFlow)
        TraceLogger.end("RecordTrashBinAssem@1bc3.onViewCreated\$3")
    }
}
