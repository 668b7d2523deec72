/*
 * Quoted-message click for a reposted video. It passes the view's context, the message and the sec
 * aweme and author ids to onRepostClick.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility

data class RepostClick(
    @JvmField val secAwemeId: String,
    @JvmField val secAuthorId: String,
    @JvmField val message: ChatMessage,
    @JvmField val quotedMsgId: Long,
    @JvmField val msgType: Long?
) : QuotedClickBase(quotedMsgId, msgType) {
    override fun handleClick(view: View, ability: MessageListQuotedMessageClickAbility) {
        ability.onRepostClick(view.getContext(), message, secAwemeId, secAuthorId)
        // Checks the message's own msgType, not the msgType property. The above_content event is
        // sent only for type 1817, and always after onRepostClick.
        if (message.msgType == 1817) {
            pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)?.trackAboveContentClick(
                message,
                ServiceLocator.instance.getUserId(),
                "above_content"
            )
        }
    }

    override fun toString(): String {
        // The labels awemeId, repostUid and refMsgId stand for the secAwemeId, secAuthorId and
        // quotedMsgId fields.
        return "RepostClick(awemeId=" + secAwemeId + ", repostUid=" + secAuthorId + ", message=" + message +
            ", refMsgId=" + quotedMsgId + ", messageType=" + msgType + ")"
    }
}
