/*
 * Wraps an auto-reply business message as fake message content, with the message type copied at
 * construction.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent

data class B2CLocalReplyFakeMsgInfo(
    val autoReplyMessage: BusinessAutoMessage
) : FakeMsgContent {
    override val msgType: Int = autoReplyMessage.msgType
}
