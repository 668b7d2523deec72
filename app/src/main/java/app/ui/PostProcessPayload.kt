/*
 * Holds the last message id, send UUID, send status, answer message and bot id; every field is
 * nullable and defaults to an empty string, zero or null.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

data class PostProcessPayload(
    val lastMessageId: String? = "",
    val lastSendUuid: String? = "",
    val lastSendStatus: Int? = 0,
    val lastAnswerMessage: Message? = null,
    val botId: Long? = null
) {
    /**
     * The printed prefix differs from the class name, so logs show a longer name.
     */
    override fun toString(): String =
        "CommerceAgentPostProcessPayload(lastMessageId=$lastMessageId, lastSendUuid=$lastSendUuid, lastSendStatus=$lastSendStatus, lastAnswerMessage=$lastAnswerMessage, botId=$botId)"
}
