/*
 * Holds where a page was opened from, plus two flags, all defaulting to an empty string or false.
 */
package app.ui

data class FromPageParams(
    val fromPageStr: String = "",
    val isFromActivitySchema: Boolean = false,
    val forceUserFromPageValue: Boolean = false
) {
    /**
     * The output is labelled FromPage, not with the class name, and lists all three fields.
     */
    override fun toString(): String {
        return "FromPage(fromPageStr=$fromPageStr, isFromActivitySchema=$isFromActivitySchema, forceUserFromPageValue=$forceUserFromPageValue)"
    }
}
