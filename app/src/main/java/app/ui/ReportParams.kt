/*
 * Immutable holder of seven values, all nullable except position and timestamp.
 */
package app.ui

data class ReportParams(
    val content: String?,
    val position: Int,
    val sugType: String?,
    val requestId: String?,
    val timestamp: String,
    val sugWordId: String?,
    val sugWordWord: String?
)
