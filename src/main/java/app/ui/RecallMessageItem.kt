/*
 * Makes a chat message a diffable list item, matched by its message uuid.
 */
package app.ui

data class RecallMessageItem(
    val message: ChatMessageWrapper
) : DiffableItem {

    override fun getChangePayload(newItem: DiffableItem): Any? {
        return null
    }

    override fun areItemTheSame(newItem: DiffableItem): Boolean {
        // Items of any other type never match, even if they wrap the same message.
        return newItem is RecallMessageItem && newItem.message.imMessage.uuid == message.imMessage.uuid
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        // Content is always treated as unchanged.
        return true
    }

    override fun toString(): String = "RecallMessageData(message=$message)"
}
