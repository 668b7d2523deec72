/*
 * Feeds the assem's flow through a SelectorFlow into an effect collector, between trace markers.
 */
package app.ui

import Y.EffectEventCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem

suspend fun RecordFieldStateCollector(
    assem: RecordFieldAssem,
) {
    TraceLogger.begin("RecordFieldAssem@a8d7.onViewCreated\$16")
    FlowOps.wrap(SelectorFlow(assem.asFlow(), 6))
        .collect(EffectEventCollector(assem, 31))
    // Reached only if the collection completes.
    TraceLogger.end("RecordFieldAssem@a8d7.onViewCreated\$16")
}
