/*
 * Collects the mention panel's state flow from PanelStateViewModel into a MultiStateCollector
 * bound to the assem. collect suspends for as long as the flow keeps emitting.
 */
package app.ui

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem
import Y.MultiStateCollector

class MentionPanelStateCollector(
    private val assem: ChatRoomMentionPanelAssem,
) {
    suspend fun collect() {
        TraceLogger.begin("ChatRoomMentionPanelAssem@6e1d.onViewCreated\$3")
        val viewModel = assem.panelStateViewModel.value as PanelStateViewModel
        val flow = viewModel.panelStateFlow
        val collector = MultiStateCollector(assem, 8)
        flow.collect(collector)
    }
}
