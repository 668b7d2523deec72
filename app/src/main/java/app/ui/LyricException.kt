/*
 * Throwable carrying a message and an error code, with suppression and stack-trace capture
 * disabled.
 */
package app.ui

data class LyricException(val msg: String, val errorCode: Int) : Throwable(msg, null, false, false) {
    override fun toString(): String = "LyricThrowable(msg=$msg, errorCode=$errorCode)"
}
