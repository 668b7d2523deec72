/*
 * Models the empty-state row of the notification list from a title id, a description id and an
 * optional placeholder id, with the diff callbacks used for list updates.
 */
package app.ui

class NotificationEmptyStatusItem(
    val titleId: Int,
    val descId: Int,
    val placeHolderId: Int?
) : DiffItem, ItemDiffable {
    override fun biz(): BizType = BizTypes.NOTIFICATION

    /**
     * The id is the title id as text, so titleId 5 gives "5".
     */
    override fun itemUniqueId(): String = "$titleId"

    /**
     * Identity uses full equality, so rows that differ in any id count as different items rather
     * than as one changed item.
     */
    override fun areItemTheSame(item: DiffItem): Boolean = item == this

    /**
     * Reports a change for another type or for a different descId or placeHolderId. titleId is not
     * compared here.
     */
    override fun isItemChanged(item: DiffItem): ItemChangeResult {
        if (item !is NotificationEmptyStatusItem) {
            return ResultFactory.success("unknown")
        }
        if (item.descId != descId) {
            return ResultFactory.success("unknown")
        }
        if (item.placeHolderId != placeHolderId) {
            return ResultFactory.success("unknown")
        }
        return ResultFactory.unchanged()
    }

    override fun areContentsTheSame(item: DiffItem): Boolean = item == this

    override fun getChangePayload(item: DiffItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEmptyStatusItem) return false
        if (titleId != other.titleId) return false
        if (descId != other.descId) return false
        if (placeHolderId != other.placeHolderId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = titleId
        result = 31 * result + descId
        // A null placeholder hashes as 0, so ids 1, 2 and null give (31*1+2)*31+0 = 1023.
        result = 31 * result + (placeHolderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationEmptyStatusItem(titleId=$titleId, descId=$descId, placeHolderId=$placeHolderId)"
    }
}
