/*
 * Describes an error at a stage; timestamp defaults to construction time, other fields to empty or
 * zero.
 */
package app.ui

data class ProcessError(
    val stage: String = "",
    val code: Int = 0,
    val message: String = "",
    val logId: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
