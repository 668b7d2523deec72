/*
 * Handles the back key on the fortune cookie tutorial: on key release it records in Keva that the
 * tutorial was shown, calls onDismiss and consumes the event, while other keys and the key press
 * pass through.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel

class FortuneCookieTutorialKeyListener(
    private val viewModel: InteractionCardViewModel,
    private val onDismiss: () -> Boolean
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            (viewModel.kevaLazy.value as Keva).storeBoolean("key_fortune_cookie_tutorial_showed", true)
            onDismiss()
            return true
        }
        return false
    }
}
