/*
 * Value item for a direct-message reply bubble, passing type 5 to ReactionBubbleItem. Equality and
 * hash use all five fields, and it overrides no diff method itself.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class ReactionBubbleDmReplyItem(
    val user: User,
    val conversationId: String?,
    val messageId: Long,
    val content: String?,
    val mobEventParam: AnchorBindInfo?
) : ReactionBubbleItem(5) {

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is ReactionBubbleDmReplyItem) return false

        if (user != other.user) return false
        if (conversationId != other.conversationId) return false
        // A differing messageId alone makes two replies unequal, even with the same user,
        // conversation and content.
        if (messageId != other.messageId) return false
        if (content != other.content) return false
        if (mobEventParam != other.mobEventParam) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all five fields with multiplier 31, with null strings and a null mobEventParam
        // adding 0, so items that are equal under equals share a hash.
        var result = user.hashCode()
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + messageId.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (mobEventParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReactionBubbleDmReplyItem(user=${user.toString()}, conversationId=${conversationId}, messageId=${messageId}, content=${content}, mobEventParam=${mobEventParam})"
    }
}
