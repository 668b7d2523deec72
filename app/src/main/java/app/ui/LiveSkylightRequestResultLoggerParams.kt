/*
 * Holds one skylight request outcome for logging, with scene defaulting to "timing".
 */
package app.ui

data class LiveSkylightRequestResultLoggerParams(
    val scene: String = "timing",
    val source: String,
    val duration: Long,
    val result: String,
    val logId: String?,
    val errorCode: String? = null,
    val errorMsg: String? = null,
)
