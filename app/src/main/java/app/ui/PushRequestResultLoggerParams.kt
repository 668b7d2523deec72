/*
 * Push request result log parameters; only scene and the two error fields have defaults.
 */
package app.ui

data class PushRequestResultLoggerParams(
    val scene: String = "timing",
    val source: String,
    val duration: Long,
    val result: String,
    val logId: String?,
    val errorCode: String? = null,
    val errorMsg: String? = null
)
