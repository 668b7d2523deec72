/*
 * Builds a fake message with flag 16 and the given content, then passes it to the
 * FakeMsgOperatorService found through pluggableSpi so it is sent to the given conversation.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

object FakeMessageSender {
    fun sendFakeMessage(content: String, conversationId: String) {
        val fakeMsg = FakeMsgBuilder().apply {
            setFlag(16)
            this.content = content
        }

        val fakeMsgOperatorService = pluggableSpi<FakeMsgOperatorService>(
            FakeMsgOperatorService::class.java
        )
        // When no service implementation is found, the message is dropped and no error is raised.
        if (fakeMsgOperatorService != null) {
            fakeMsgOperatorService.sendFakeMessage(conversationId, fakeMsg, null, null)
        }
    }
}
