/*
 * Runs callbacks on the main looper through one shared handler, either posted with an optional
 * delay or invoked directly when already on it.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainThreadExecutor7 {
    val mainHandler = EventChannel(BPEAHandler(Looper.getMainLooper()))

    fun postDelayed(delayMillis: Long, runnable: () -> Unit) {
        // A zero or negative delay still posts, so the callback never runs inline here.
        if (delayMillis > 0) {
            mainHandler.value.postDelayed({ runnable() }, delayMillis)
        } else {
            mainHandler.value.post { runnable() }
        }
    }

    fun runOnMainThread(runnable: () -> Unit) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.invoke()
        } else {
            mainHandler.value.post { runnable() }
        }
    }
}
