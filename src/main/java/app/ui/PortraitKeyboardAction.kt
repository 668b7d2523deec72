/*
 * Implements KeyboardAction by pushing a state built with true into the portrait keyboard's view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import kotlin.jvm.internal.AwS36S0010000_24

class PortraitKeyboardAction(
    val keyboard: PortraitInputKeyboard,
) : KeyboardAction {
    override fun setKeyboardActive() {
        keyboard.keyboardViewModel.setState(AwS36S0010000_24(true, 18))
    }
}
