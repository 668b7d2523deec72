package app.ui

import android.animation.AnimatorSet

/**
 * Waits 600 ms first; start() must then run on a Looper thread.
 */
suspend fun AnimatorSet.startAfterDelay(){
    DelayHelper.delay(600)
    start()
}
