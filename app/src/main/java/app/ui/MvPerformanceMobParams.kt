/*
 * Holds mutable status, error code, message and duration, plus fixed identifier strings.
 */
package app.ui

data class MvPerformanceMobParams(
    var status: Int = 0,
    var errorCode: Int = 0,
    var errorMsg: String? = "",
    var duration: Long = 0,
    val creationId: String? = "",
    val shootWay: String? = "",
    val mvId: String? = ""
)
