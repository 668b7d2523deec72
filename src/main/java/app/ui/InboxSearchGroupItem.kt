/*
 * A search row for one conversation, compared only by conversation id, delete flag and scene. List
 * diffing therefore treats equal rows as unchanged.
 */
package app.ui

data class InboxSearchGroupItem(
    val conversation: ImConversation,
    val needDelete: Boolean = false,
    val scene: InboxSearchPosition,
    val eventParams: MutableMap<String, String> = mutableMapOf()
) : DiffItem {

    /**
     * Item identity and content both use equals, so any change in id, delete flag or scene counts
     * as a new item.
     */
    override fun areItemTheSame(anotherItem: DiffItem): Boolean {
        return anotherItem == this
    }

    override fun areContentsTheSame(anotherItem: DiffItem): Boolean {
        return anotherItem == this
    }

    override fun getChangePayload(anotherItem: DiffItem): Any? {
        return null
    }

    /**
     * eventParams is left out here, so rows differing only in event params count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other as? InboxSearchGroupItem == null) return false
        return other.conversation.conversationId == conversation.conversationId
                && other.needDelete == needDelete
                && other.scene == scene
    }
}
