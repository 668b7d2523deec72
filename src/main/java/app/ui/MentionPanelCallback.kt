/*
 * Implements MentionPanelListener for a ChatRoomMentionPanelAssem. Text actions go to the
 * ChatRoomMentionInputAbility found in the assem's AbilityRegistry scope, and panel visibility
 * goes to its MentionPanelStateViewModel.
 */
package app.ui

import com.ss.android.ugc.aweme.im.viewmodel.MentionPanelStateViewModel
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionInputAbility
import com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem
import kotlin.jvm.internal.AwS590S0100000_28

internal class MentionPanelCallback(
    private val assem: ChatRoomMentionPanelAssem
) : MentionPanelListener {

    override fun setPlaceholder(hint: String) {
        val scope = AbilityRegistry.getScope(assem)
        // When no ability is registered in the scope, the call is dropped without any effect.
        val output = AbilityRegistry.getAbility(scope, ChatRoomMentionInputAbility::class.java, null)
        output?.setPlaceholder(hint)
    }

    override fun insertMention(mentionName: String, mentionId: String?) {
        // A mention without an id is ignored and nothing is inserted.
        if (mentionId != null) {
            val scope = AbilityRegistry.getScope(assem)
            val output = AbilityRegistry.getAbility(scope, ChatRoomMentionInputAbility::class.java, null)
            output?.insertMention(mentionName, mentionId)
        }
    }

    override fun hideMentionPanel() {
        val input = assem.mentionPanelViewModel.value as MentionPanelStateViewModel
        input.visible.setValue(false)
    }

    override fun showMentionPanel() {
        val mentionpanelviewmodelstate = assem.mentionPanelViewModel.value as MentionPanelStateViewModel
        mentionpanelviewmodelstate.visible.setValue(true)
        // Only showing runs withState on the assem's current state; hiding just flips visibility.
        assem.withState(assem.lazyState.value, AwS590S0100000_28(assem, 176))
    }
}
