/*
 * A conversation-list row whose two diff checks both fall back on the data-class equality over all
 * six properties. Any field change therefore makes the row count as a different item rather than
 * an updated one, and no partial-update payload is ever produced.
 */
package app.ui

data class ConversationItemData(val needBool: Boolean?, val lastMessageTime: Long?, val label: String?, val avatar: String?, val schema: String?, val lastMessage: String?) : DiffItem2{
    /**
     * This is the same test as the contents check, so there is no separate identity key.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {

        return null
    }

    // Hash follows the order title, avatar, link, flag, last message, last message time.
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = result * 31 + (avatar?.hashCode() ?: 0)
        result = result * 31 + (schema?.hashCode() ?: 0)
        result = result * 31 + (needBool?.hashCode() ?: 0)
        result = result * 31 + (lastMessage?.hashCode() ?: 0)
        result = result * 31 + (lastMessageTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreatorItemDataItem(title=$label, avatarUrl=$avatar, linkSchema=$schema, needBool=$needBool, lastMessage=$lastMessage, lastMessageTime=$lastMessageTime)"
    }

}
