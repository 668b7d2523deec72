/*
 * Follows the chat session flow and sets the emoji button's inline action bar hint to the
 * session's display name on each emission.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton.DefaultEmojiBtnAbilityImpl

class EmojiButtonInputCollector(
    private val ability: IInputFieldAbility,
    private val impl: DefaultEmojiBtnAbilityImpl,
) {
    suspend fun collect() {
        // Suspends until the session flow completes or the calling coroutine is cancelled.
        ability.getChatSession().collect {
            impl.inlineActionBar.hint = it.getMyDisplayName()
        }
    }
}
