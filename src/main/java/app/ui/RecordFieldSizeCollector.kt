package app.ui

import Y.DispatchCollector
import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel

/**
 * Suspends for as long as the calling scope lives. Cancel that scope to stop size updates reaching
 * the anchor view.
 */
internal suspend fun RecordFieldSizeCollector(
    assem: RecordFieldAssem,
    anchor: View,
) {
    // No matching end call follows, because collection below never returns normally.
    TraceLogger.begin("RecordFieldAssem@a8d7.onViewCreated\$18")
    // The panel size flow never completes, so collecting it does not return.
    (assem.panelSizeVM.value as InputPanelSizeViewModel)
        .panelSizeState.sizeFlow
        .collect(DispatchCollector(anchor, assem, 7))
}
