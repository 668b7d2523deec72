/*
 * Compares ViewUtils5.currentThread() with the main Looper's thread, only while
 * DebugSwitch2.enabled is true.
 */
package app.ui

import android.os.Looper

object MainThreadChecker3 {
    fun checkMainThread() {
        if (DebugSwitch2.enabled) {
            ViewUtils5.currentThread() == Looper.getMainLooper().thread
        }
    }
}
