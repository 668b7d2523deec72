/*
 * Models a fixed placeholder row at the top of the notification list: every instance has the same
 * id, matches every other instance and never reports a change.
 */
package app.ui

class NotificationTopItem : DiffItem, ItemDiffable {

    /**
     * This holds a Unit value, so equals and hashCode treat all instances as equal.
     */
    private val mockData: Unit = Unit

    override fun biz(): BizType = BizTypes.NOTIFICATION

    override fun itemUniqueId(): String = "top_place_holder"

    override fun areItemTheSame(item: DiffItem): Boolean = item is NotificationTopItem

    override fun isItemChanged(item: DiffItem): ItemChangeResult = ResultFactory.unchanged()

    override fun areContentsTheSame(item: DiffItem): Boolean = item == this

    override fun getChangePayload(item: DiffItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTopItem) return false
        if (mockData != other.mockData) return false
        return true
    }


    override fun hashCode(): Int {
        return mockData.hashCode()
    }

    override fun toString(): String {
        return "NotificationTopItem(mockData=$mockData)"
    }
}
