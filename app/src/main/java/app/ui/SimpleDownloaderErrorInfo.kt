/*
 * Pairs an untyped error code with an untyped exception, both null by default.
 */
package app.ui

data class SimpleDownloaderErrorInfo(
    val errorCode: Any? = null,
    val errorException: Any? = null,
)
