/*
 * Applies the result of a register or cancel request to a GameProfileIntroCard. It first clears
 * the CTA button's loading state, then sets isRegistered and updates the CTA state, using 1 for a
 * cancel and 2 for a register. A register also shows the notified intro dialog the first time, and
 * a success toast on later registers.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GameNotifiedIntroDialog

class ProfileIntroAction(
    val card: GameProfileIntroCard,
    val cancel: Boolean,
    val holder: BooleanHolder,
    val fragment: Fragment?
) : Function0<Unit> {
    override fun invoke() {
        val button = this.card.ctaButton
        if (button != null) {
            button.setLoading(false)
        }
        if (this.cancel) {
            this.card.isRegistered = false
            this.card.updateCtaState(1)
        } else {
            this.card.isRegistered = true
            this.card.updateCtaState(2)
            val shown = LiveGameSettings.NOTIFIED_INTRO_SHOWN.getValue()
            if (shown != true) {
                // The flag is set before the fragment lookup, so a missing fragment or manager
                // still marks the intro as shown.
                LiveGameSettings.NOTIFIED_INTRO_SHOWN.setValue(true)
                val last = this.card.host.getHost().getFragment()
                if (last != null) {
                    val manager = FragmentUtils.getFragmentManagerFromFragment(last, true)
                    if (manager != null) {
                        DialogNavigator.show(manager, GameNotifiedIntroDialog::class.java, "GameNotifiedIntroDialog", null, null)
                    }
                }
            } else {
                // Unlike PreRegisterAction, a set holder flag drops this toast rather than storing
                // it on the card.
                val action = RegisterSuccessToastAction(this.fragment, this.card)
                // the toast only runs when the holder flag is not set
                if (!this.holder.element) {
                    action.invoke()
                }
            }
        }
    }
}
