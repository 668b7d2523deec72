/*
 * Runs blocks on the main looper through one lazily held handler, either after a delay or as soon
 * as possible.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainDispatcherLauncher {
    
    val mainHandler: LazyHandler<Handler> = LazyHandler(BPEAHandler(Looper.getMainLooper()))
    
    fun postOnMainThread(delayMs: Long, block: () -> Unit) {
        if (delayMs > 0) {
            ViewUtils2.postToHandler(delayMs, mainHandler.value, Runnable(block))
        } else {
            ViewUtils2.postRunnable(mainHandler.value, Runnable(block))
        }
    }
    
    /**
     * Unlike postOnMainThread, a zero or negative delay runs the block synchronously when the
     * caller is already on the main thread, and posts it otherwise.
     */
    fun postOnMainThreadIfNeeded(delayMs: Long, block: () -> Unit) {
        if (delayMs > 0) {
            ViewUtils2.postToHandler(delayMs, mainHandler.value, Runnable(block))
        } else {
            val mainLooper = Looper.getMainLooper()
            val currentLooper = Looper.myLooper()
            if (mainLooper === currentLooper) {
                block()
            } else {
                ViewUtils2.postRunnable(mainHandler.value, Runnable(block))
            }
        }
    }
}
