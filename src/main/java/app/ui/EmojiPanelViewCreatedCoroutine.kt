/*
 * Combines the emoji panel's showing state with a shared, mapped copy of the message list state
 * and passes the result, together with a condition, to a helper. It then sets up the panel, but
 * only if the scope is still active, the host fragment is alive and the supervisor has a
 * container. A trace section is opened at the start and closed on each exit path.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel
import X._0P2F
import X._0o97
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive

// Coroutine started from ChatroomEmojiPanelAssem.onViewCreated

class EmojiPanelViewCreatedCoroutine(
    private val assem: ChatroomEmojiPanelAssem,
    private val group: ViewGroup,
    private val index: Int,
    private val flag: Boolean,
) : SuspendLambda(2) {
    /**
     * Every return path ends the trace section exactly once, so begin and end stay paired.
     */
    override suspend fun invokeSuspend(sg: CoroutineScope) {
        TraceLogger.begin("ChatroomEmojiPanelAssem@819c.onViewCreated\$2")

        // Wait on the panel showing state combined with the message list state
        val panelState = assem.getEmojiPanelShowingStateVM().state
        val messageListState = (assem.getMessageListVM() as MessageListViewModel).state
        // stateIn is seeded with the list state's current value, so combine has a value to use
        // from the start.
        val sharedMessageListState = MappedStateFlow(messageListState, 14).stateIn(
            sg,
            _0P2F.LIZIZ,
            (assem.getMessageListVM() as MessageListViewModel).state.value
        )
        val combined = combine(panelState, sharedMessageListState, PanelStateCombiner(null))
        _0o97.LJIJ(combined, PanelStateCondition(null))

        if (sg.isActive) {
            val fragment: Fragment? = AssemFragmentUtils.getFragment(assem)
            if (fragment != null && FragmentUtils.isAlive(fragment)) {
                // With no container there is nothing to attach the panel to, so it ends without
                // setup.
                if (assem.supervisor.container == null) {
                    TraceLogger.end("ChatroomEmojiPanelAssem@819c.onViewCreated\$2")
                    return
                }
                ChatroomEmojiPanelAssem.setupPanel(assem, group, index, flag)
                TraceLogger.end("ChatroomEmojiPanelAssem@819c.onViewCreated\$2")
                return
            }
        }
        TraceLogger.end("ChatroomEmojiPanelAssem@819c.onViewCreated\$2")
    }
}
