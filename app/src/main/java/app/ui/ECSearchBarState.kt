/*
 * View state for a search bar: its hint, an optional default keyword and whether feedback is
 * shown.
 */
package app.ui

data class ECSearchBarState(
    val hint: String,
    val defaultKeyword: String?,
    val isFeedBackShow: Boolean,
) : ViewState
