/*
 * View state wrapping a required, non-null one-shot ReplyMessage event; equality and hashing
 * delegate to that event, so two states match when their events match under OneShot's equals.
 */
package app.ui

internal class QuickReplyEmojiState(
    val replyMessageEvent: OneShot<ReplyMessage>
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickReplyEmojiState) return false

        if (replyMessageEvent != other.replyMessageEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return replyMessageEvent.hashCode()
    }

    override fun toString(): String {
        return "QuickReplyEmojiState(replyMessageEvent=$replyMessageEvent)"
    }


}
