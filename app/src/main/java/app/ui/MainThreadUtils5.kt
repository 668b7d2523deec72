/*
 * Reports whether the caller is running on the main thread by comparing the main looper with the
 * current thread's looper.
 */
package app.ui

import android.os.Looper

object MainThreadUtils5 {
    const val FLAG_NONE = 0

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
