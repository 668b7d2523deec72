/*
 * Reports a share outcome as an error code, a message and a success flag, defaulting to -1, empty
 * and false.
 */
package app.ui

data class ShareResult(
    val errorCode: Int = -1,
    val errorMsg: String = "",
    val shareSuccess: Boolean = false
)
