/*
 * Date row for a diffed list: every instance counts as the same item as any other, and contents
 * match only when the timestamp, text and unread flag are all equal.
 */
package app.ui

data class DateViewHolderData(
    val createdAt:Long,
    val formattedTimestamp: String?,
    val isLastUnread: Boolean,
) : DiffItem {

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is DateViewHolderData
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }
}
