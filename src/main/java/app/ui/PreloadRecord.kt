/*
 * Pairs a URL with its current preload state.
 */
package app.ui

data class PreloadRecord(
    val url: String,
    val state: PreloadState
)
