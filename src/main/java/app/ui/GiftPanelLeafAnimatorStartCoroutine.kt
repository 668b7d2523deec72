package app.ui

import android.animation.AnimatorSet

/**
 * The set starts only after a 600 ms wait, on a Looper thread.
 */
suspend fun AnimatorSet.startLeafAnimatorAfterDelay() {
    DelayHelper.delay(600)
    start()
}
