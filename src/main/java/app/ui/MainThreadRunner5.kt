/*
 * Runs a function on the main thread: immediately when the caller is already there, otherwise by
 * posting it to a handler on the main looper.
 */
package app.ui

import Y.MainThreadRunnable
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainThreadRunner5 {

    @JvmField
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    @JvmStatic
    fun runOnMainThread(function: () -> Unit) {
        val currentLooper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()

        if (currentLooper == mainLooper) {
            function.invoke()
        } else {
            // Posted work runs later, after this call returns.
            ViewUtils5.postRunnable(mainHandler, MainThreadRunnable(function, 196))
        }
    }
}
