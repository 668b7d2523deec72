/*
 * Same fields as SearchBarData, and its toString also prints the SearchBarData name.
 */
package app.ui

data class SearchBarDataV2(
    val keyword: String?,
    val clearEvent: OneShot<Boolean>
) : ViewState {
    override fun toString(): String = "SearchBarData(keyword=$keyword, clearEvent=$clearEvent)"
}
