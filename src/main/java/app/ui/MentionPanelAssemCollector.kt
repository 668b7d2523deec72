/*
 * Collects the mention panel assem's input flow, passed through InputFlowOperator, into a
 * MultiStateCollector inside a trace section; endow runs only after collect returns.
 */
package app.ui

import Y.MultiStateCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem

internal class MentionPanelAssemCollector(
    private val assem: ChatRoomMentionPanelAssem,
) {
    suspend fun collect() {
        TraceSection.beginow("ChatRoomMentionPanelAssem@6e1d.onViewCreated\$4")
        val inputFlowState = (assem.inputFieldViewModel.value as InputFieldVM).inputFlow
        InputFlowOperator(inputFlowState, 2).collect(MultiStateCollector(assem, 9))
        TraceSection.endow("ChatRoomMentionPanelAssem@6e1d.onViewCreated\$4")
    }
}
