/*
 * Runs a runnable at once on the main thread, otherwise hands it with a lazily created main-looper
 * handler to ViewUtils5.postRunnable.
 */
package app.ui

import android.os.Handler
import android.os.Looper

/**
 * 主线程执行器 6
 */
object MainThreadRunner6 {
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            ViewUtils5.postRunnable(mainHandler, runnable)
        }
    }
}
