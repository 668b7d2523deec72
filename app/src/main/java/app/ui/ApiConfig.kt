/*
 * Holds an API's ban flag, its name, and a delay in milliseconds.
 */
package app.ui

data class ApiConfig(
    val isBanned: Boolean = false,
    // 延迟时间，默认45s
    val delayTime: Long = 45000L,
    val apiName: String = "default"
)
