/*
 * Records one process exit with its reason, importance, timestamp and full text.
 */
package app.ui

data class AppExitInfo(
    val description: String,
    val reason: Int,
    val timestamp: Long,
    val importance: Int,
    val processName: String,
    val fullStringRepresentation: String
)
