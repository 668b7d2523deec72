/*
 * Starts the label's full fade-in animator after a 600 ms suspending delay.
 */
package app.ui

import kotlinx.coroutines.delay

class CtaAnimationStartAction(label: LiveBottomTipsWidget) {
    private val label = label

    suspend operator fun invoke() {
        delay(600L)
        label.fadeInFullAnimator.start()
    }
}
