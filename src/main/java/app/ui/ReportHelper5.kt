/*
 * Forwards string and event logging to a LogChannel that is created lazily on first use.
 */
package app.ui

class ReportHelper(tag: String) {
    val base by lazy {
        LogChannel()
    }

    fun logString(key: String, value: String) {
        base.logString(key, value)
    }

    fun logEvent(code: Int, message: String) {
        base.logEvent(code, message)
    }
}
