/*
 * Helpers that fetch the host app context through ServiceLocator26, test a nullable Boolean for
 * true, and run a block on the main thread.
 */
package app.ui

import Y.ARunnableS86S0100000_1
import android.content.Context
import android.os.Looper
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object AppThreadUtils {

    fun getAppContext(): Context? {
        return ServiceLocator26.getService(IHostAppContext::class.java)?.context()
    }

    fun isTrue(value: Boolean?): Boolean {
        return value == true
    }

    fun runOnMainThread(block: () -> Unit) {
        // Off the main looper, the block is posted to a main-looper BPEAHandler and runs later; on
        // it, the block runs inline before returning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val handler = BPEAHandler(Looper.getMainLooper())
            val runnable = ARunnableS86S0100000_1(block, 68)
            ViewUtils5.postRunnable(handler, runnable)
        } else {
            block()
        }
    }

    fun runOnMainThread(block: () -> Unit, conditionally: Boolean) {
        if (conditionally) {
            runOnMainThread(block)
        } else {
            block()
        }
    }
}
