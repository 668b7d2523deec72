/*
 * Suspends while collecting the record-button assem's state flow, handing each emission to a
 * dispatch collector bound to the assem and a fresh empty value box.
 */
package app.ui

import Y.DispatchCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem

class RecordBtnViewCollector6(
    private val assem: RecordBtnAssem,
) {
    suspend fun collect() {
        TraceLogger.begin("RecordBtnAssem@e701.onViewCreated\$6")

        val valueBox = ValueBox<Unit?>()

        val flow = AssemConfigAccessor.getState(assem)

        flow.collect(DispatchCollector(assem, valueBox, 5))
    }
}
