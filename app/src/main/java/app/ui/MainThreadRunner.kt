package app.ui

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: at once where the caller is on it, else posted to the main
 * looper; the post forms queue it, after a delay where one is given.
 */
object MainThreadRunner {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun run(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post { block() }
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = run { runnable.run() }

    @JvmStatic
    fun post(block: () -> Unit) {
        handler.post { block() }
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMillis)
    }

    @JvmStatic
    fun postOnMainThread(delayMillis: Long = 0L, block: () -> Unit) = postDelayed(delayMillis, block)

    @JvmStatic
    fun postToMain(delayMillis: Long = 0L, block: () -> Unit) = postDelayed(delayMillis, block)
}
