/*
 * Runs blocks on the main looper through one shared BPEAHandler: it posts them at once or after a
 * delay, or runs them inline when already on the main thread.
 */
package app.ui

import Y.ARunnableS86S0100000_1
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainHandlerUtils {

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    fun isOnMainThread(): Boolean {
        return ViewUtils5.currentThread() == Looper.getMainLooper().thread
    }

    fun postDelayed(delayMs: Long, block: () -> Unit) {
        val runnable = ARunnableS86S0100000_1(block, 64)
        ViewUtils5.postRunnableDelayed(delayMs, mainHandler, runnable)
    }

    fun post(block: () -> Unit) {
        val runnable = ARunnableS86S0100000_1(block, 64)
        ViewUtils5.postRunnable(mainHandler, runnable)
    }

    /**
     * Uses the same thread check as isOnMainThread; on a match the block runs synchronously,
     * otherwise it is queued.
     */
    fun runOnMainThreadIfNeeded(block: () -> Unit) {
        if (ViewUtils5.currentThread() == Looper.getMainLooper().thread) {
            block()
        } else {
            ViewUtils5.postRunnable(mainHandler, ARunnableS86S0100000_1(block, 64))
        }
    }
}
