/*
 * View state of the filter bar; selectedTabType pairs the chosen tab with a flag, and the one-shot
 * event is nullable.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

data class InboxFilterBarState(
    val filterTabs: List<InboxFilterTab>,
    val filterOptions: List<InboxFilterOption>,
    val selectedTabType: Pair<FilterTabType, Boolean>,
    val selectedFilterOptions: Set<FilterOptionType>,
    val manualChangeFilterEvent: OneShot<Unit>?
) : ViewState
