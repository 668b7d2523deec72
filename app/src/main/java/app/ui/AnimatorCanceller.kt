/*
 * Cancels the shared runningAnimator set, and first hops to the main thread when it is called from
 * another thread.
 */
package app.ui

import android.animation.AnimatorSet
import android.os.Looper

object AnimatorCanceller {
    @JvmField
    var runningAnimator: AnimatorSet? = null

    fun cancelAnimator() {
        // When ViewUtils5.mainThread() is not the main looper's thread, a CancelBottomBarRunnable
        // is posted to the main handler instead of cancelling here.
        if (ViewUtils5.mainThread() != Looper.getMainLooper().thread) {
            ViewUtils5.postRunnable(MainHandlerProvider3.mainHandler(), CancelBottomBarRunnable())
            return
        }
        if (runningAnimator?.isRunning == true) {
            runningAnimator?.cancel()
        }
    }
}
