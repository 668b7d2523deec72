/*
 * Moves work onto the main looper. One helper hands the block to a task executor or runs it
 * inline. One posts a runnable to mainHandler, with or without a delay. One runs the block inline
 * on the main thread and posts it from any other thread.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainThreadHelper {
    @JvmField
    var lastRunnable: Runnable? = null
    /**
     * Main-looper handler that both posting helpers use.
     */
    @JvmField
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())

    // On the main thread the block is handed to the executor; elsewhere it runs inline
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        val executor = TaskExecutor9.executor
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor9.submit(OrderTaskCallable(block, 7), executor, null)
        } else {
            block()
        }
    }

    @JvmStatic
    fun postDelayed(delay: Long, runnable: Runnable) {
        // A delay of zero or less takes the non-delayed post path.
        if (delay > 0) {
            ViewUtils5.postDelayed(delay, mainHandler, runnable)
        } else {
            ViewUtils5.postRunnable(mainHandler, runnable)
        }
    }

    @JvmStatic
    fun runOnMainOrPost(block: () -> Unit) {
        val myThread = ViewUtils5.getCurrentThread()
        val mainThread = Looper.getMainLooper().getThread()
        // Compares Thread objects, so a caller on any other thread, even one with no looper, takes
        // the posting branch.
        if (myThread == mainThread) {
            block()
        } else {
            ViewUtils5.postRunnable(mainHandler, Runnable { block() })
        }
    }
}
