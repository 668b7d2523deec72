/*
 * Models a notification list row that collapses notifications and supplies the diff callbacks used
 * to match and compare rows. Rows are matched by collapseText, never report an item change and
 * give no payload, while content equality uses equals.
 */
package app.ui

class NotificationCollapseItem(
    val collapseText: String,
    val onExpand: () -> Unit
) : DiffItem, ItemDiffable {
    override fun biz(): BizType = BizTypes.NOTIFICATION

    override fun itemUniqueId(): String = "notice_collapse"

    override fun areItemTheSame(item: DiffItem): Boolean = collapseText == (item as? NotificationCollapseItem)?.collapseText

    override fun isItemChanged(item: DiffItem): ItemChangeResult = ResultFactory.unchanged()

    override fun areContentsTheSame(item: DiffItem): Boolean = item == this

    override fun getChangePayload(item: DiffItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCollapseItem) return false
        if (collapseText != other.collapseText) return false
        // Lambdas compare by reference, so a row rebuilt with a new onExpand instance counts as
        // changed content even when its text is the same.
        if (onExpand != other.onExpand) return false
        return true
    }

    override fun hashCode(): Int {
        var result = collapseText.hashCode()
        result = 31 * result + onExpand.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationCollapseItem(collapseText=$collapseText, onExpand=$onExpand)"
    }
}
