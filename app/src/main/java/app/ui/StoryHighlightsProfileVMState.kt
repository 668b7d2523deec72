/*
 * Holds a cache-request flag, false by default, and pending collection ids, empty by default.
 */
package app.ui

data class StoryHighlightsProfileVMState(
    val isRequestingCache: Boolean = false,
    val pendingCacheCollectionIds: List<String> = emptyList()
) : ViewState
