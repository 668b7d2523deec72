package app.ui

import android.util.Log

/**
 * Logs exceptions that were caught and handled, with a message and optional extra fields.
 */
object ExceptionMonitor {
    @JvmStatic
    fun log(message: String, throwable: Throwable?, extra: Map<String, String>?) {
        Log.e("ExceptionMonitor", if (extra.isNullOrEmpty()) message else "$message $extra", throwable)
    }
}
