/*
 * Immutable summary of a pick exit; every field must be given, with no defaults.
 */
package app.ui

data class PickExitInfo(
    val isFirstTry: Boolean,
    val isRepick: Boolean,
    val pickCount: Int,
    val exitMethod: String,
    val endStatus: String,
    val loadingType: String,
    val durationMs: Long
)
