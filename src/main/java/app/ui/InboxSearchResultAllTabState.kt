/*
 * View state for the all tab: the displayed items and the current load event.
 */
package app.ui

data class InboxSearchResultAllTabState(
    val itemList: List<DiffItem2>,
    val state: FragmentEvent
) : ViewState
