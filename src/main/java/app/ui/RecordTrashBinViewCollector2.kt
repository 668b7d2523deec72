/*
 * Narrows the trash-bin assem's state through an adapter, turns it into a flow and feeds each
 * emission to a dispatch collector holding the root view and the animation view; the trace ends
 * once collection returns.
 */
package app.ui

import Y.DispatchCollector
import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem

class RecordTrashBinViewCollector2(
    private val assem: RecordTrashBinAssem,
    private val view: View,
    private val lottieView: RecordAnimView,
) {
    suspend fun collect() {
        TraceLogger.begin("RecordTrashBinAssem@1bc3.onViewCreated\$2")
        val recordTrashBinState = AssemConfigAccessor.getState(assem)
        val collectAdapter = FlowCollectAdapter(recordTrashBinState, 9)
        FlowUtils.asFlow(collectAdapter).collect(
            DispatchCollector(view, lottieView, 9)
        )
        TraceLogger.end("RecordTrashBinAssem@1bc3.onViewCreated\$2")
    }
}
