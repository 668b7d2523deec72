/*
 * Runs after a pre-register attempt on a GamePreRegisterCard. Unless skipRegister is set, the
 * first time it shows the notified intro dialog and otherwise a success toast. That toast is
 * stored in card.pendingAction instead of running at once when the holder flag is set. On every
 * path, it then clears the loading state on the CTA button and on the card state from
 * MixPageControl.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GameNotifiedIntroDialog
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard
import java.util.concurrent.ConcurrentHashMap

class PreRegisterAction(
    val skipRegister: Boolean,
    val card: GamePreRegisterCard,
    val holder: BooleanHolder,
    val fragment: Fragment?
) : Function0<Unit> {
    override fun invoke() {
        if (!this.skipRegister) {
            val dataHandle = MixDataHelper.getDataHandle(this.card.host)
            val map = dataHandle?.let { h -> h.host?.let { it.getAdapter().getData(h.key) } } as? ConcurrentHashMap<*, *>
            // A scene that is missing or not an Int becomes null, and a null scene still allows
            // the intro.
            val scene = map?.get("scene") as? Int
            // the intro dialog is shown once, unless the scene is 0
            val showIntro = (scene == null || scene != 0) &&
                LiveGameSettings.NOTIFIED_INTRO_SHOWN.getValue() != true
            if (showIntro) {
                // The shown flag is set before the fragment and manager lookups, so the intro
                // counts as shown even when no dialog can be opened.
                LiveGameSettings.NOTIFIED_INTRO_SHOWN.setValue(true)
                val hostFragment = this.card.host.getHost().getFragment()
                if (hostFragment != null) {
                    val manager = FragmentUtils.getFragmentManagerFromFragment(hostFragment, true)
                    if (manager != null) {
                        DialogNavigator.show(manager, GameNotifiedIntroDialog::class.java, "GameNotifiedIntroDialog", null, null)
                    }
                }
            } else {
                val action = PreRegisterSuccessToastAction(this.fragment, this.card)
                if (this.holder.element) {
                    // While the holder flag is set, the toast is kept on the card instead of
                    // running now.
                    this.card.pendingAction = action
                } else {
                    action.invoke()
                }
            }
        }
        // Loading is cleared even when skipRegister is true, so the button and card state never
        // stay in their loading state after this callback.
        val button = this.card.ctaButton
        if (button != null) {
            button.setLoading(false)
        }
        val state = this.card.host.getTabController().find(MixPageControl::class.java)
        val cardState = state?.getCardState()
        if (cardState != null) {
            cardState.setLoading(false)
        }
    }
}
