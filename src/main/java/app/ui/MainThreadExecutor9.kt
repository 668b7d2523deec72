/*
 * Runs a block at once on the main thread, otherwise wraps it in ARunnableS95S0100000_10 and hands
 * it with an eagerly built main-looper BPEAHandler to ViewUtils5.postRunnable.
 */
package app.ui

import Y.ARunnableS95S0100000_10
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * 主线程执行器 9
 */
object MainThreadExecutor9 {
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            ViewUtils5.postRunnable(mainHandler, ARunnableS95S0100000_10(block, 135))
        }
    }
}
