package app.ui

import android.util.Log

/** Logs what the crash hooks (such as a view holder whose view still has a parent) work around. */
object HookLogger {
    private const val TAG = "HookLogger"

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }
}
