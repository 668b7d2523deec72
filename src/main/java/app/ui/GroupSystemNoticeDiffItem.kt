/*
 * Wraps a chat message for list diffing. Identity and content checks both reduce to equality of
 * the wrapped message, and no partial-update payload is offered.
 */
package app.ui

class GroupSystemNoticeDiffItem(
    val message: ChatMessageWrapper,
) : DiffItem {
    override fun areItemTheSame(item: DiffItem): Boolean = item == this
    override fun areContentsTheSame(item: DiffItem): Boolean = item == this
    override fun getChangePayload(item: DiffItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupSystemNoticeDiffItem) return false
        return this.message == other.message
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "GroupSystemNoticePowerItem(message=$message)"
}
