/*
 * Runs a block on the main thread: directly when the caller is already on it, otherwise posted
 * through one shared main-looper handler.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainThreadRunner3 {

    val mainHandlerLazy: Lazy<Handler> = lazyOf(BPEAHandler(Looper.getMainLooper()))

    fun runOnMainThread(block: () -> Unit) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            block()
        } else {
            val mainHandler = mainHandlerLazy.value
            ViewUtils5.postRunnable(mainHandler, Runnable { block() })
        }
    }
}
