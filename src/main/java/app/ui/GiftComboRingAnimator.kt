/*
 * One shared handle drives ring border fades for every ring view, so each call cancels the
 * previous ring animation, even one on another view.
 */
package app.ui

import kotlin.jvm.internal.AwS115S0101000_13
import kotlin.jvm.internal.AwS53S0100100_13

object GiftComboRingAnimator {
    var currentAnim: AnimatorHandle? = null

    fun animateRing(ringView: ProgressRingView?, comboCount: Int, fadeIn: Boolean) {
        ringView ?: return
        if (currentAnim != null) {
            val existing = currentAnim
            if (existing!!.isActive) {
                existing.cancel()
            }
            currentAnim = null
        }
        val animator: AnimatorHandle
        if (fadeIn) {
            if (comboCount > FADE_THRESHOLD) {
                ringView.setBorderAlpha1(64)
                return
            }
            animator = AnimatorFactory.create(AwS115S0101000_13(ringView, comboCount, 12))
            animator.start()
        } else {
            // The fade runs 50 ms per combo, capped at 1000 ms from 20 combos up; for example, 7
            // combos gives 350 ms.
            val duration = if (comboCount >= FADE_THRESHOLD) 1000L else comboCount * 50L
            animator = AnimatorFactory.create(AwS53S0100100_13(ringView, duration, 7))
            animator.start()
        }
        currentAnim = animator
    }

    private const val FADE_THRESHOLD = 20
}
