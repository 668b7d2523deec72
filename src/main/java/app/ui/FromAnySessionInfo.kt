/*
 * Produces report-entry parameters by session kind. A ChatInfo session delegates to
 * FromSingleSessionInfo with the same list model, and a group session delegates to
 * FromConversationId by conversation id. Any other session yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

/**
 * 当前会话信息
 */
internal data class FromAnySessionInfo(
    private val sessionInfo: SessionInfo,
    private val enterMethod: String,
    private val enterFrom: String?,
    private val conversationListModel: ConversationListModel = ConversationListModel.inst(ImBizType.TIKTOK_SOCIAL_IM)
) : TipProvider {

    /**
     * ChatInfo is checked first, so a ChatInfo flagged as a group chat still takes the single-chat
     * path.
     */
    override fun getTipModel(): ReportParams? {
        return if (sessionInfo is ChatInfo) {
            FromSingleSessionInfo(
                sessionInfo as ChatInfo,
                enterMethod,
                enterFrom,
                conversationListModel = conversationListModel
            ).getTipModel()
        } else if (sessionInfo is GroupChatInfo || sessionInfo.isGroupChat) {
            FromConversationId(sessionInfo.conversationId, enterMethod, enterFrom).getTipModel()
        } else null
    }
}
