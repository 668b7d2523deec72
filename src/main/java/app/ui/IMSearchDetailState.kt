/*
 * Immutable view state with a list of search items, a loading flag and a title.
 */
package app.ui

data class IMSearchDetailState(
    val searchContentList: List<IMNewSearchCommonItem>,
    val isLoading: Boolean,
    val title: String
) : ViewState
