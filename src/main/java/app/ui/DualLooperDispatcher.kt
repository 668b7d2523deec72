/*
 * Holds two handlers and sends runnables to their loopers. A task runs inline when the caller is
 * already on the target looper, and is posted otherwise. Delayed posts always go to the secondary
 * handler.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * DualLooperDispatcher - 持有两个 BPEAHandler，并在各自的 Looper 上执行任务
 */
class DualLooperDispatcher(
    primaryHandler: BPEAHandler,
    secondaryHandler: BPEAHandler
) {
    val primaryHandler: Handler = primaryHandler
    val secondaryHandler: Handler = secondaryHandler

    /**
     * Both loopers are captured once at construction and compared against Looper.myLooper() on
     * every call.
     */
    val primaryLooper: Looper = primaryHandler.getLooper()
    val secondaryLooper: Looper = secondaryHandler.getLooper()

    /**
     * Delayed work is always posted, even when the caller is on the secondary looper.
     */
    fun postDelayed(delayMs: Long, runnable: Runnable) {
        SystemApiProxy.postDelayed(delayMs, secondaryHandler, runnable)
    }

    fun postToSecondary(runnable: Runnable) {
        val currentLooper = Looper.myLooper()
        // Looper.myLooper() is null on a thread without a looper, so such callers always post.
        if (currentLooper != this.secondaryLooper) {
            SystemApiProxy.post(this.secondaryHandler, runnable)
        } else {
            runnable.run()
        }
    }

    fun postToPrimary(runnable: Runnable) {
        val currentLooper = Looper.myLooper()
        if (currentLooper != this.primaryLooper) {
            SystemApiProxy.post(this.primaryHandler, runnable)
        } else {
            runnable.run()
        }
    }
}
