/*
 * Outcome of a network request: success flag, log id, error code and optional exception.
 */
package app.ui

data class NetworkRequestResult(
    val isSuccess: Boolean,
    val logId: String,
    val errorCode: Int,
    val originalException: Exception?
)
