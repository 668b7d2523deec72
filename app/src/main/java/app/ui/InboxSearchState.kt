/*
 * View state holding the keyword for an inbox search.
 */
package app.ui

data class InboxSearchState(
    val keyWord: String
) : ViewState
