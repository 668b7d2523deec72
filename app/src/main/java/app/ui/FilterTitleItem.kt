/*
 * A list title entry whose title may be null; any change counts as a different item.
 */
package app.ui

data class FilterTitleItem(val title:String?):DiffItem {
    override fun getChangePayload(item: DiffItem) = null

    override fun areItemTheSame(item: DiffItem) = item == this

    override fun areContentsTheSame(item: DiffItem) = item == this
}
