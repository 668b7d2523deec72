/*
 * Carries one logged response: status and error codes, message, scene, request and response
 * timestamps, data and a uid list.
 */
package app.ui

data class ActivityStatusLogData(
    val logId: String?,
    val statusCode: Int,
    val statusMsg: String?,
    val errorCode: Int,
    val scene: String?,
    val requestTimestamp: Long,
    val responseTimestamp: Long,
    val data: String?,
    val uidList: List<String>?
)
