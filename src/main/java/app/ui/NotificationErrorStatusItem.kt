/*
 * A list item for a notification error state with a retry action. Any two such items count as the
 * same slot, and they differ in content only when the retry lambda or the scenario differs.
 */
package app.ui

class NotificationErrorStatusItem(
    val retryAction: () -> Unit,
    val scenario: PageType2
) : DiffItem, RecyclerItem {

    override fun biz(): ItemBiz = ItemBizType.NOTIFICATION

    override fun itemUniqueId(): String = scenario.name

    /**
     * Uses equals below, which compares retryAction with the lambda's own equals, so a different
     * lambda instance can mark the content as changed.
     */
    override fun areContentsTheSame(otherItem: DiffItem): Boolean = otherItem == this

    override fun areItemTheSame(otherItem: DiffItem): Boolean = otherItem is NotificationErrorStatusItem

    /**
     * Always reports no change, and getChangePayload supplies no payload.
     */
    override fun isItemChanged(changingItem: DiffItem): ItemChangeResult = ItemChanges.unchanged()

    override fun getChangePayload(bindingItem: DiffItem): Any? = null

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is NotificationErrorStatusItem -> false
        retryAction != other.retryAction -> false
        scenario != other.scenario -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = retryAction.hashCode()
        result = 31 * result + scenario.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("NotificationErrorStatusItem")
            append("(retry=")
            append(retryAction)
            append(", ")
            append("scenario=")
            append(scenario)
            append(')')
        }
    }
}
