/*
 * Reports a new load state for the list item with the given resource id.
 */
package app.ui

data class ResItemLoadStateChangeEvent(val resourceId: String, val status: LyricItemState)
