/*
 * Holds a chat message key and query text, both writable, plus a nullable map of message
 * parameters, and compares instances by all three values.
 */
package app.ui

class CarrySearchParams() {
    var chatMsgKey: String = "";

    var query: String = "";

    val messageParams: Map<String, String>? = null;

    /**
     * Strings compare by content, and messageParams compares with Map equality. Two null maps
     * count as equal.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherCarrySearchParams = other as? CarrySearchParams ?: return false
        if (chatMsgKey != otherCarrySearchParams.chatMsgKey) {
            return false
        }
        if (query != otherCarrySearchParams.query) {
            return false
        }
        if (messageParams != otherCarrySearchParams.messageParams) {
            return false
        }
        return true
    }

    /**
     * A null messageParams adds 0 through Kotlin's nullable hashCode. Because chatMsgKey and query
     * are var, changing them changes the hash of an instance already stored in a hash set or map.
     */
    override
    fun hashCode(): Int =
        (chatMsgKey.hashCode() *
                31 +
                query.hashCode()) *
                31 +
                messageParams.hashCode()

    override
    fun toString(): String =
        "CarrySearchParams(" +
                "chatMsgKey=$chatMsgKey, " +
                "query=$query, " +
                "messageParams=$messageParams)"
}
