/*
 * Suspends while collecting the record view model's state flow for selector 8, passed through
 * FlowOps.distinctFlow, into a DispatchCollector bound to the view with 8.
 */
package app.ui

import android.view.View
import Y.DispatchCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem

suspend fun RecordFieldOnViewCreated9(assem: RecordFieldAssem, view: View) {
    FlowOps.distinctFlow(
        RecordFieldStateFlow(RecordViewModels.getRecordVM(assem), 8),
    ).collect(
        DispatchCollector(view, assem, 8),
    )
}
