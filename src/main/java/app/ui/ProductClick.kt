/*
 * Quoted-message click for a shared product. handleClick hands the view, message and product
 * content to the ability's onProductClick, and the generated equals and hashCode cover all four
 * constructor properties.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.ShareProductContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility

data class ProductClick(
    @JvmField val quotedMsgid: Long,
    @JvmField val message: ChatMessage,
    @JvmField val shareProductContent: ShareProductContent,
    @JvmField val msgType: Long?
) : QuotedClickBase(quotedMsgid, msgType) {
    override fun handleClick(view: View, ability: MessageListQuotedMessageClickAbility) {
        ability.onProductClick(view, message, shareProductContent)
    }

    override fun toString(): String {
        return "ProductClick(msgId=" + quotedMsgid + ", message=" + message + ", content=" + shareProductContent +
            ", messageType=" + msgType + ")"
    }
}
