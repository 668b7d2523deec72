/*
 * A list item whose identity and contents both come from data-class equality on isEmpty.
 */
package app.ui

/*
*   是否空数据
* */
data class StatusViewItem(val isEmpty: Boolean = true) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    /**
     * So StatusViewItem(true) and StatusViewItem(false) never count as the same item.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

}
