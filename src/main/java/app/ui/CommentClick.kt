/*
 * Quoted-message click for a comment, whose quoted id comes from the message's refMsgId. As a data
 * class, its equals and hashCode cover message, content and msgType.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility

data class CommentClick(
    @JvmField val message: ChatMessage,
    @JvmField val content: CommentContent,
    @JvmField val msgType: Long?
) : QuotedClickBase(message.refMsgId, msgType) {
    override fun handleClick(view: View, ability: MessageListQuotedMessageClickAbility) {
        ability.onCommentClick(view, message, content)
        // Checks the message's own msgType, not the msgType property. The extra above_content
        // click event is sent only for type 40, after the ability has handled the click.
        if (message.msgType == 40) {
            pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)?.trackAboveContentClick(
                message,
                ServiceLocator.instance.getUserId(),
                "above_content"
            )
        }
    }

    override fun toString(): String {
        return "CommentClick(message=" + message + ", content=" + content + ", messageType=" + msgType + ")"
    }
}
