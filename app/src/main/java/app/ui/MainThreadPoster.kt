package app.ui

import android.os.Handler
import android.os.Looper

object MainThreadPoster {

    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * post to main thread if is not main thread
     */
    fun runOnMainThread(runnable: Runnable) {
        // Runs inline when already on the main thread. Otherwise it is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
