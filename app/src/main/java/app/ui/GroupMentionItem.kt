/*
 * Describes a group chat offered as a mention target for list diffing: identity rests on the
 * conversation id alone, while equal content needs every field to match.
 */
package app.ui

/**
 * Data model for mentioning a group chat.
 */
data class GroupMentionItem(
    val conversationId: String,
    val groupName: String,
    val memberCount: Int,
    val accessCriteriaResId: Int,
    val avatarUrl: String
) : DiffItem {

    /**
     * An item of another type never matches, even with an equal id.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is GroupMentionItem) return false
        return other.conversationId == conversationId
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is GroupMentionItem) return false
        return other.conversationId == conversationId
            && other.groupName == groupName
            && other.memberCount == memberCount
            && other.accessCriteriaResId == accessCriteriaResId
            && other.avatarUrl == avatarUrl
    }

    override fun getChangePayload(other: DiffItem): Any? = null
}
