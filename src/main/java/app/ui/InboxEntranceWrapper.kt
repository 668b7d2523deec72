/*
 * Wraps one inbox entry's sort priority, timestamp, type code, unread flag and payload in an
 * immutable value that the inbox list can sort and diff. The inbox-facing getters are final and
 * read through the open getters, so a subclass that overrides getPriority, getTimestamp or
 * getHasUnReadCount also changes how the entry sorts. Item identity, content equality and change
 * detection all fall back to equals, which compares type, unread flag, priority, timestamp and
 * payload; unreadInfo takes no part in equality or hashing.
 */
package app.ui

open class InboxEntranceWrapper(
    private val priority: Int = 0,
    private val timestamp: Long,
    private val typeCode: Int,
    private val hasUnReadCount: Boolean = false,
    private val payloadValue: Any,
    private val unreadInfo: UnreadCountInfo? = null,
) : DiffItem, InboxSortable, UnreadCountProvider, InboxItem {

    open fun getPayload(): Any {
        return payloadValue
    }

    open fun getPriority(): Int {
        return priority
    }

    open fun getTimestamp(): Long {
        return timestamp
    }

    open fun getHasUnReadCount(): Boolean {
        return hasUnReadCount
    }

    open fun getType(): Int {
        return typeCode
    }

    /**
     * Identity and content checks use the same equality test, so two wrappers count as the same
     * item only when every compared field, payload included, matches.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    final override fun biz(): BizType {
        return DmBizType.DEFAULT
    }

    final override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    final override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    final override fun getHasUnReadCountInInbox(): Boolean {
        return getHasUnReadCount()
    }

    final override fun getPriorityInInbox(): Int {
        return getPriority()
    }

    final override fun getTimestampInInbox(): Long {
        return getTimestamp()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is InboxEntranceWrapper) return false
        return getType() == other.getType() &&
                getHasUnReadCount() == other.getHasUnReadCount() &&
                getPriority() == other.getPriority() &&
                getTimestamp() == other.getTimestamp() &&
                getPriority() == other.getPriority() &&
                getTimestamp() == other.getTimestamp() &&
                getPayload() == other.getPayload()
    }

    override fun hashCode(): Int {
        var result = getPriority()
        result = 31 * result + getTimestamp().hashCode()
        result = 31 * result + getType()
        result = 31 * result + getHasUnReadCount().hashCode()
        result = 31 * result + getPayload().hashCode()
        result = 31 * result + getPriority()
        result = 31 * result + getTimestamp().hashCode()
        result = 31 * result + getHasUnReadCount().hashCode()
        return result
    }

    override fun itemUniqueId(): String {
        return ""
    }

    /**
     * Equal wrappers report unchanged; any difference is reported with the reason "unknown", since
     * no finer comparison is made here.
     */
    override fun isItemChanged(other: DiffItem): ItemChangeResult {
        return if (other == this) {
            ResultFactory3.unchanged()
        } else {
            ResultFactory3.success("unknown")
        }
    }
}
