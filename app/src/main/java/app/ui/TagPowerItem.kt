/*
 * Tag entry for diffable lists. Both identity and content checks use full data-class equality, and
 * no change payload is ever produced, so a change to any field counts as a different item.
 */
package app.ui

data class TagPowerItem(
    val name: String,
    val videoCount: Int,
    val showTrailingText: Boolean?,
    val trailingGrayText: String?,
    val selected: Boolean,
    val loadMoreMeta: LoadMoreMeta,
    val category: TagCategoryPowerItem,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem): Boolean  = other == this

    override fun getChangePayload(other: DiffItem): Any? = null

}
