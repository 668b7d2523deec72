/*
 * One search history entry: keyword, owning uid and a timestamp.
 */
package app.ui

data class EditEffectSearchHistoryItem(
    val keyword: String,
    val uid: String,
    val timestamp: Long
)
