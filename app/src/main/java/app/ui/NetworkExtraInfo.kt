/*
 * Carries an optional request log, retry count and URL, and any of them may be null.
 */
package app.ui

data class NetworkExtraInfo(
    val requestLog: String?,
    val retryTimes: Int?,
    val url: String?,
)
