/*
 * Reports whether the calling thread is running the main Looper.
 */
package app.ui

import android.os.Looper

public object MainThreadUtils6 {
    public fun isMainThread(): Boolean =
        Looper.myLooper() == Looper.getMainLooper()

    public const val ZERO: Int = 0
}
