/*
 * Casts the assem's action to RecordTrashBinAction, which throws if it is another type, then
 * forwards every play event to a dispatch collector bound to the assem and animation view.
 */
package app.ui

import Y.DispatchCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem

class RecordTrashBinEventCollector4(
    private val assem: RecordTrashBinAssem,
    private val lottieView: RecordAnimView,
) {
    suspend fun collect() {
        TraceLogger.begin("RecordTrashBinAssem@1bc3.onViewCreated\$4")
        val recordTrashBinEvent = AssemConfigAccessor.getAction(assem)
            as RecordTrashBinAction
        recordTrashBinEvent.isPlayEvent.collect(
            DispatchCollector(assem, lottieView, 10)
        )
    }
}
