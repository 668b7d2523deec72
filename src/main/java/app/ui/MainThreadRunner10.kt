/*
 * Runs a block at once on the TrionesThreadHandler looper thread, or posts it there otherwise.
 */
package app.ui

import android.os.Looper

internal object MainThreadRunner10 {
    fun runOnMainThread(block: () -> Unit) {
        if (TrionesThreadHandler.looper == Looper.myLooper()) {
            block()
            return
        }
        TrionesThreadHandler.post(block)
    }
}
