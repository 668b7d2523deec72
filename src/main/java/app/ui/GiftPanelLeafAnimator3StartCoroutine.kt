package app.ui

import android.animation.AnimatorSet

/**
 * Waits 600 ms before start(), which requires a Looper thread.
 */
suspend fun AnimatorSet.startLeafAnimator3AfterDelay() {
    DelayHelper.delay(600)
    start()
}
