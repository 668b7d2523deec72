/*
 * Holds the list of search history items as one state value.
 */
package app.ui

data class EditEffectSearchHistoryStates(
    val historyItems: List<EditEffectSearchHistoryItem>
)
