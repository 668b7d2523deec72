/*
 * Holds a mention search's optional keyword, the numeric UIDs already chosen, and whether this
 * search should trigger a refresh.
 */
package app.ui

data class MentionSearchState(
    val keyword: String? = null,
    val selectedUids: Set<Long> = emptySet(),
    val shallRefreshForThisSearch: Boolean = false,
) {
    /**
     * Prints all three fields, under the label given in the string.
     */
    override fun toString(): String =
        "MentionQueryState(keyword=$keyword, selectedUids=$selectedUids, shallRefreshForThisSearch=$shallRefreshForThisSearch)"
}
