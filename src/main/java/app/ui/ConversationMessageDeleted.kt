/*
 * PayloadKeys value naming a conversation by id; equal when ids match.
 */
package app.ui

data class ConversationMessageDeleted(val conversationId: String) : PayloadKeys {
    override fun toString(): String {
        return "InConversationDeleted(conversationId=$conversationId)"
    }
}
