/*
 * Checks for the main thread and posts runnables to the main looper, reusing one handler cached
 * behind a soft reference.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.lang.ref.SoftReference

object MainThreadUtils2 {
    var handlerRef: SoftReference<Handler>? = null

    fun isMainThread(): Boolean {
        // True only when the current looper is the main looper and the main looper's thread equals
        // ViewUtils5.currentThread().
        return Looper.getMainLooper() == Looper.myLooper() && Looper.getMainLooper().thread == ViewUtils5.currentThread()
    }

    fun post(runnable: Runnable) {
        var handler: Handler? = null
        val softReference = handlerRef
        if (softReference != null) {
            handler = softReference.get()
        }
        // The handler is null when nothing is cached yet or the collector has cleared the soft
        // reference, so a new main-looper handler replaces the cache.
        if (handler == null) {
            handler = BPEAHandler(Looper.getMainLooper())
            handlerRef = SoftReference(handler)
        }
        ViewUtils5.postRunnable(handler, runnable)
    }
}
