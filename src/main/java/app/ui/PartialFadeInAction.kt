/*
 * Suspends one second, then starts the label's style animation.
 */
package app.ui

import kotlinx.coroutines.delay

class PartialFadeInAction(label: LiveBottomTipsWidget) {
    private val label = label

    suspend operator fun invoke() {
        // 部分可见保持 1s
        delay(1000L)
        label.startStyleAnimation()
    }
}
