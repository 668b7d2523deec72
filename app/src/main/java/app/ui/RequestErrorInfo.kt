/*
 * Groups a failed request's error code, message and log id, all nullable.
 */
package app.ui

data class RequestErrorInfo(
    val errorCode: Int?,
    val errorMsg: String?,
    val logId: String?
)
