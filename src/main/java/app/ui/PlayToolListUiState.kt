/*
 * Holds the play tool list for the UI, empty by default.
 */
package app.ui

data class PlayToolListUiState(
    val playToolList: List<PlayToolItem> = ArrayList()
)
