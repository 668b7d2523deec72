/*
 * Wraps a business auto message as fake message content, taking its message type once at
 * construction.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent

data class B2CLandingFakeMsgInfo(
    val landingMessage: BusinessAutoMessage
) : FakeMsgContent {
    override val msgType: Int = landingMessage.msgType
}
