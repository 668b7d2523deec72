/*
 * Suspends for 600 milliseconds, then starts this animator set.
 */
package app.ui

import kotlinx.coroutines.delay

import android.animation.AnimatorSet

suspend fun AnimatorSet.startLeafAnimator3AfterDelay() {
    delay(600)
    start()
}
