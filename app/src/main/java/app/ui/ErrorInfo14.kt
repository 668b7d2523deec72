/*
 * Pairs a numeric error code with its message for storage failure results.
 */
package app.ui

data class ErrorInfo14(val errorCode: Int, val errorMsg: String) {
    override fun toString(): String = "ErrorInfo(errorCode=$errorCode, errorMsg=$errorMsg)"
}
