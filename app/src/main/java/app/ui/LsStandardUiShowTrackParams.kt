/*
 * Carries the page, scene and optional extra values used for show tracking.
 */
package app.ui

data class LsStandardUiShowTrackParams(
    val currentPage: String,
    val currentScene: String,
    val extraParams: Map<String, String>? = null
)
