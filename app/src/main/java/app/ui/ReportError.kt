package app.ui

import android.util.Log

/** Reports this caught error to the log, with its stack trace, and goes on. */
fun Throwable.reportError() {
    Log.e("reportError", message, this)
}
