/*
 * Holds the last search's id, type, keyword and page state, all nullable.
 */
package app.ui

internal data class ECSearchBarMutableData(
    val lastSearchId: String?,
    val lastSearchType: String?,
    val lastSearchKeyword: String?,
    val pageState: SearchPageType3?
)
