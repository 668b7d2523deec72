/*
 * Loads friends info for the typing-box remix entry and stores it in the shared entrance state. It
 * then keeps mirroring the emoji button state into that same flow.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MixStudioEntranceAssembler(
    private val launcher: MixStudioLauncher?,
    private val info: SessionInfo,
    private val entranceState: MutableStateFlow<InputEntranceState>,
    private val ability: IEmojiBtnAbility,
) {
    suspend fun assemble() {
        TraceSection.begin("ChatroomInputButtonKt@5cca.assembleMixStudioEntrance\$1")
        // With no launcher this is null, and the copy below then clears friendsInfo instead of
        // keeping an old value.
        val friendsInfo = launcher?.awaitFriendsInfo(RemixInfo.TYPING_BOX, info.conversationId, null)

        // update applies the copy atomically, so concurrent writers to entranceState keep their
        // other fields.
        entranceState.update {
            it.copy(
                friendsInfo = friendsInfo
            )
        }
        // The emoji state flow never completes, so this suspends for the rest of the scope's life.
        ability.getEmojiState().collect(ActionBarFlowCollector(entranceState, 142))
    }
}
