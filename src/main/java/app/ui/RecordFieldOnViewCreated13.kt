/*
 * Suspends while collecting the record view model's state flow for selector 3, passed through
 * FlowOps.distinctFlow, into an EffectEventCollector with 25.
 */
package app.ui

import Y.EffectEventCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem

suspend fun RecordFieldOnViewCreated13(assem: RecordFieldAssem) {
    FlowOps.distinctFlow(
        RecordFieldStateFlow(RecordViewModels.getRecordVM(assem), 3),
    ).collect(
        EffectEventCollector(assem, 25),
    )
}
