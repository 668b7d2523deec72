/*
 * Holds the search box view state as two optional fields, both null by default.
 */
package app.ui

/**
 * 搜索框状态
 */
data class SearchBoxState(
    val isVisibleWithAnim: Pair<Boolean, Boolean>? = null,
    val reinforceWord: String? = null
) : ViewState {

    /**
     * Replaces the generated data-class string with a hand-built one.
     */
    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("SearchBoxFYPState(isVisibleWithAnim=")
        sb.append(isVisibleWithAnim)
        sb.append(", reinforceWord=")
        sb.append(reinforceWord)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
