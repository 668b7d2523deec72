/*
 * Adapts an existing ChatMessage to MsgSource: every value is read live from the message, isLocal
 * is false, and equality follows the message.
 */
package app.ui

class ExistingMsgSource(
    val message: ChatMessage
) : MsgSource {

    /**
     * A null conversation id on the message becomes an empty string.
     */
    override val conversationId: String
        get() = message.conversationId ?: ""

    override val msgType: Int
        get() = message.msgType

    override val localExt: Map<String, String>?
        get() = message.localExt

    override val isLocal: Boolean
        get() = false

    override fun getLocalCache(id: Int): Any? = message.getLocalCache(id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ExistingMsgSource && message == other.message
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Existing(message=$message)"
}
