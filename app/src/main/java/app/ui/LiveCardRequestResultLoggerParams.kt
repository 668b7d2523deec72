/*
 * Holds one live-card request outcome for logging; error code and message default to null.
 */
package app.ui

data class LiveCardRequestResultLoggerParams(
    val enterMethod: String,
    val scene: String,
    val source: String,
    val duration: Long,
    val result: String,
    val logId: String?,
    val errorCode: String? = null,
    val errorMsg: String? = null,
)
