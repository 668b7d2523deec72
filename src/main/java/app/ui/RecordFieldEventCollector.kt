/*
 * Feeds the assem's flow through a SelectorFlow into an effect collector, between trace markers.
 */
package app.ui

import Y.EffectEventCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem

suspend fun RecordFieldEventCollector(
    assem: RecordFieldAssem,
) {
    TraceLogger.begin("RecordFieldAssem@a8d7.onViewCreated\$17")
    FlowOps.wrap(SelectorFlow(assem.asFlow(), 7))
        .collect(EffectEventCollector(assem, 33))
    // The end marker is logged only once the collection returns.
    TraceLogger.end("RecordFieldAssem@a8d7.onViewCreated\$17")
}
