/*
 * Wraps an item model for diffing. Items match only when both wrappers hold the same model
 * instance. Contents match only for the same wrapper object, because equals is not overridden.
 */
package app.ui

class MessageRequestItemIdentity(@JvmField val item: MessageRequestItemModel) : DiffItem<MessageRequestItemIdentity> {
    override fun areItemTheSame(other: MessageRequestItemIdentity?): Boolean {
        return other is MessageRequestItemIdentity && this.item === other.item
    }

    override fun areContentsTheSame(other: MessageRequestItemIdentity?): Boolean {
        return other == this
    }

    override fun getChangePayload(other: MessageRequestItemIdentity?): Any? {
        return null
    }
}
