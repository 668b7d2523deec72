/*
 * Chat list item that pairs a server message with bot info and a bot session id, diffed by uuid
 * and bot id.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo

data class BotSeeConversationItem(
    val botInfo: TakoBotInfo?,
    val botSessionId: String?,
    val message: ServerMessage2
) : BaseChatItem(message), DiffItem2 {
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return if (seu is BotSeeConversationItem) uuid == seu.uuid else seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return if (seu is BotSeeConversationItem) {
            // Only the bot id is compared, so a change to botInfo or botSessionId alone leaves the
            // content unchanged.
            areItemTheSame(seu) && botId == seu.botId
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun toString(): String =
        "TakoBotSeeConversationItem(botInfo=$botInfo, botSessionId=$botSessionId, message=$message)"
}
