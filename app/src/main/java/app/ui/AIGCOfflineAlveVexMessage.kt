/*
 * Holds the fields read from an inner push URI; only results may be null.
 */
package app.ui

data class AIGCOfflineAlveVexMessage(
    val businessType: String,
    val serverTaskId: String,
    val enterFrom: String,
    val isSuccess: Boolean,
    val results: String?
)
