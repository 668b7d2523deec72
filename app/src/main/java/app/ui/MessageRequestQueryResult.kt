/*
 * Holds one page of a query answer: the id of the query it answers, the Conversation3 items
 * returned, and whether more items remain. Two results are equal only when the id, the whole list
 * (element by element, in order) and the flag all match.
 */
package app.ui

class MessageRequestQueryResult(
    val originQueryId: String,
    val conversationList: List<Conversation3>,
    val hasMore: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRequestQueryResult) return false
        if (originQueryId != other.originQueryId) return false
        if (conversationList != other.conversationList) return false
        if (hasMore != other.hasMore) return false
        return true
    }

    override fun hashCode(): Int {
        var result = originQueryId.hashCode()
        // The list hash depends on every element and on their order, so reordering conversations
        // changes the hash just as it breaks equality.
        result = 31 * result + conversationList.hashCode()
        result = 31 * result + hasMore.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageRequestQueryResult(originQueryId=$originQueryId, conversationList=$conversationList, hasMore=$hasMore)"
    }

}
