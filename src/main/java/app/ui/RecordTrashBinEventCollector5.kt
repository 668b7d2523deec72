/*
 * Casts the assem's action to RecordTrashBinAction, which throws if it is another type, then
 * forwards every hide event to a dispatch collector bound to the assem and animation view.
 */
package app.ui

import Y.DispatchCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem

class RecordTrashBinEventCollector5(
    private val assem: RecordTrashBinAssem,
    private val lottieView: RecordAnimView,
) {
    suspend fun collect() {
        TraceLogger.begin("RecordTrashBinAssem@1bc3.onViewCreated\$5")
        val recordTrashBinEvent = AssemConfigAccessor.getAction(assem)
            as RecordTrashBinAction
        recordTrashBinEvent.isHideEvent.collect(
            DispatchCollector(assem, lottieView, 11)
        )
    }
}
