/*
 * Reacts to the effect panel's animation phases through the AnimationCallback8 hooks, reading and
 * updating state on the shared EffectPanelState2. Before an animation, a pending update whose
 * current effect differs from the last one is consumed and that effect is launched. In the
 * "livestreaming" scene, both phases pass the host's class name and "SAAActivity" to a0.LJJIIZI.
 */
package app.ui

import android.view.View
import kotlin.text.a0

class AnimationEffectListener(private val presenter: EffectPanelState2) : AnimationCallback8 {
    private val uiService = ServiceLocator13.instance().getUiService()

    override fun onAttach() {
    }

    override fun onViewBound(view: View?) {
    }

    override fun onBeforeAnimate(state: AnimateState) {
        if (state == AnimateState.BEFORE_ANIMATE) {
            if (presenter.pendingUpdate && presenter.getEffectSource().currentEffect != null &&
                presenter.getEffectSource().currentEffect != presenter.lastEffect
            ) {
                // The flag is cleared and lastEffect is recorded before launching, so a later
                // animation with the same effect launches nothing.
                presenter.pendingUpdate = false
                presenter.lastEffect = presenter.getEffectSource().currentEffect
                val item = presenter.getEffectSource().currentEffect
                if (item != null) {
                    ActivityLauncher4.launchEffect(item)
                }
            }
            if ("livestreaming" == presenter.getScene()) {
                a0.LJJIIZI(presenter.getHost().javaClass.name, "SAAActivity")
            }
        }
    }

    override fun onAfterAnimate(state: AnimateState) {
        if (state == AnimateState.AFTER_ANIMATE) {
            if ("livestreaming" == presenter.getScene()) {
                a0.LJJIIZI(presenter.getHost().javaClass.name, "SAAActivity")
            }
        }
    }
}
