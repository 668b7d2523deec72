/*
 * Drives a session's progress dialog, only ever raising the shown percentage, and keeps a
 * one-second timeout armed while updates arrive.
 */
package app.ui

import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper

class ProgressTracker2(val owner: TemplateSessionState) {
    var dialog: CreativeDialogWrapper? = null
    var progress = 0
    var task: Cancellable2? = null
    var lastUpdate = 0L

    // Reposted on every progress update; runs when none arrives within a second.
    val timeoutRunnable = Runnable {
        dialog?.dismiss()
        task?.cancel()
    }

    fun setProgress(value: Int) {
        // From 40, a value of 60 applies, while 30 or 101 are dropped and do not re-arm the
        // timeout. progress changes only inside the posted runnable, so a second call made before
        // it runs is still compared with the older value.
        if (progress < value && value <= 100) {
            runOnMainDelayed(0, Runnable {
                progress = value
                dialog?.dialogProgressTask?.apply { setMProgress(value) }
            })
            mainHandler.removeCallbacks(timeoutRunnable)
            postDelayedCompat(1000L, mainHandler, timeoutRunnable)
        }
    }
}
