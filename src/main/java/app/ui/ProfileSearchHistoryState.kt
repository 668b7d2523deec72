package app.ui

import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory

/**
 * Immutable view state: the search history list, null until set, and an expanded flag.
 */
data class ProfileSearchHistoryState(
    val searchHistoryList: List<ProfileSearchHistory>? = null,
    val expanded: Boolean = false,
) : ViewState
