/*
 * Value holder for a host activity, a chat message and a conversation id, typed as ChatMarkerOne,
 * so two instances built from the same three objects compare equal.
 */
package app.ui

import androidx.fragment.app.FragmentActivity

class MessageWithConversation(
    @JvmField val activity: FragmentActivity,
    @JvmField val message: ChatMessage,
    @JvmField val conversationId: String
) : ChatMarkerOne {

    override fun toString(): String {
        return "FromMessage(" +
            "fragmentActivity=" + this.activity + ", " +
            "message=" + this.message + ", " +
            "conversationId=" + this.conversationId + ")"
    }

    /**
     * The hash folds the fields with 31 as the multiplier: field hashes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026. It uses the same fields as equals, so the two stay consistent.
     */
    override fun hashCode(): Int {
        return (activity.hashCode() * 31 + message.hashCode()) * 31 + conversationId.hashCode()
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageWithConversation) return false
        val that: MessageWithConversation = other
        return this.activity == that.activity &&
            this.message == that.message &&
            this.conversationId == that.conversationId
    }
}
