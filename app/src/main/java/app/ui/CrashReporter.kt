package app.ui

import android.util.Log

/**
 * Reports a problem that did not crash the app, as a crash report would: here it goes to the
 * device log.
 */
object CrashReporter {
    @JvmStatic
    fun reportMessage(message: String) {
        Log.w("CrashReporter", message)
    }

    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        Log.w("CrashReporter", throwable)
    }
}
