/*
 * Reports whether the caller is running on the thread of Android's main looper.
 */
package app.ui

import android.os.Looper

object MainThreadChecker2 {
    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().getThread() == ViewUtils.currentThread()
    }
}
