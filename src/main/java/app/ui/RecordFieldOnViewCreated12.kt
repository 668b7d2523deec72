/*
 * Suspends while collecting the record view model's state flow for selector 2, passed through
 * FlowOps.distinctFlow, into an EffectEventCollector with 23.
 */
package app.ui

import Y.EffectEventCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem

suspend fun RecordFieldOnViewCreated12(assem: RecordFieldAssem) {
    FlowOps.distinctFlow(
        RecordFieldStateFlow(RecordViewModels.getRecordVM(assem), 2),
    ).collect(
        EffectEventCollector(assem, 23),
    )
}
