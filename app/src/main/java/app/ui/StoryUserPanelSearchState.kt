/*
 * Immutable panel search state with one keyword, empty by default.
 */
package app.ui

data class StoryUserPanelSearchState(
    val keyword: String = ""
)
