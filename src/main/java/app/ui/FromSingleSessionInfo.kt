/*
 * Builds the ReportParams for a one-to-one chat from the session, the peer user and the cached
 * conversation. It returns null whenever a required piece is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.report.api.IReportUtils

/**
 * 消息举报和屏蔽的入口参数提供者
 */
internal data class FromSingleSessionInfo(
    private val sessionInfo: ChatInfo?,
    private val enterMethod: String,
    private val enterFrom: String? = null,
    private val conversationListModel: ConversationListModel = ConversationListModel.inst(ImBizType.TIKTOK_SOCIAL_IM),
    private val scene: String = ""
) : TipProvider {

    override fun getTipModel(): ReportParams? {
        val conversationId = sessionInfo?.conversationId ?: return null
        // The user service is asked first and the user cached on the session is the fallback. With
        // neither, no params are built.
        val userInfo = IMContactApi.get().getUserService().getUser(sessionInfo.singleChatFromUserId, null)
            ?: sessionInfo.singleChatFromUser ?: return null
        val uid = userInfo.uid ?: return null
        val blocked = userInfo.isBlock
        val conversation = conversationListModel.getData(conversationId)
        if (conversation == null) return null
        val shortId = conversation.conversationShortId
        val avatar = userInfo.displayAvatar
        val nickname = userInfo.getNickName()
        val followingCount = userInfo.followingCount
        val followerCount = userInfo.followerCount
        val followStatus = userInfo.followStatus
        // An empty conversation id or a non-positive short id also yields null, even after the
        // conversation was found.
        if (conversationId.isEmpty() || shortId <= 0) {
            return null
        }
        // Picks the member id in the conversation id that is not the current user.
        val peerUid = conversationId.split(':').drop(2)
            .filter { it != AccountServiceHolder.accountService.value.curUserId }
            .firstOrNull()
        // The peer uid comes from the conversation id parts after the first two. For "0:1:111:222"
        // with current user 111 it is 222. If no part differs from the current user, the profile
        // uid is sent instead.
        return ReportParams(
            shortId.toString(),
            peerUid ?: uid,
            conversationId,
            0L,
            IReportUtils.getReportTag(userInfo),
            blocked,
            "im",
            sessionInfo.chatType,
            enterMethod,
            conversation.coreInfo?.name,
            0,
            sessionInfo.isHighRiskConversation,
            sessionInfo.isMediaMsgMasking,
            nickname,
            avatar, followingCount, followerCount,
            followStatus,
            userInfo.recType,
            "",
            enterFrom,
            scene
        )
    }
}
