/*
 * Shows the message-request banner in single and business chats. checkValid passes only when the
 * stored conversation for this session is flagged as a message request; debug config skips that
 * check. bind wires accept and delete callbacks into the action view, sets its session and
 * stranger-tab state, makes it visible and reports a session enter. canDismiss closes the history
 * view model once a pending message appears in a message-request session. unbind resets the view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class MessageRequestBannerHandler(
    private val chatContext: CardState2,
) : AbstractNoticeHandler<ChatNoticeTask>(chatContext) {

    private val viewModelProvider = chatContext.viewModels
    private val handlerType = ChatNoticeCodeEvent(R.layout.ctf)
    private val noticeTypes = setOf(ChatNoticeType.MESSAGE_REQUEST_BANNER)
    private val actions = setOf(ChatMode.SINGLE, ChatMode.BUSINESS)

    override fun getHandlerType(): ChatNoticeReservedThree = handlerType

    override fun getNoticeTypes(): Set<ChatNoticeType> = noticeTypes

    override fun getActions(): Set<ChatMode> = actions

    override val isEnabled: Boolean = true

    override suspend fun checkValid(notice: ChatNoticeTask): NoticeResult {
        if (notice.config.isDebugMode()) {
            return NoticeResult.Ok
        }
        val conversation = ConversationManagerWrapper.getStore(
            ImBizType.TIKTOK_SOCIAL_IM
        ).getConversation(chatContext.sessionInfo.conversationId)
        // A missing conversation compares as not equal to true, so it fails like a non-request.
        val isValid = conversation?.isMessageRequest == true
        return if (isValid) {
            NoticeResult.Ok
        } else {
            NoticeResult.Fail("Is not message request")
        }
    }

    override suspend fun bind(notice: ChatNoticeTask) {
        // If the view is not an action controller, or the session is not a ChatInfo, bind returns
        // without showing anything.
        val view = view as? ChatActionController ?: return
        val sessionInfo = (chatContext.sessionInfo as? ChatInfo) ?: return

        // Accept dismisses the history view model and reports the accept with the conversation ids
        // and an empty last argument; delete only dismisses this banner.
        view.riskHintAction = ChatRiskHintAction({
            val historyViewModel = viewModelProvider.historyViewModel.value
            historyViewModel?.onDismiss()
            IMChatAnalyticsService.getAnalytics()?.reportIllegalAcceptCoreKey(
                "message",
                sessionInfo.getConversationId(),
                sessionInfo.getFromUserId(),
                sessionInfo.getConversationShortId(),
                ""
            )
        }, { dismissView() })
        view.chatInfo = sessionInfo

        // If no repository is created, the null result is not equal to true, so the flag is false.
        view.isStrangerTab =
            ChatRequestRepositoryProvider.createChatRequestRepository()?.isMessageRequestUpgraded(
                chatContext.sessionInfo.conversationId
            ) == true
        ViewUtils.setVisibility(View.VISIBLE, view)
        IMChatAnalyticsService.getAnalytics()?.reportSessionEnter(
            sessionInfo,
            ServiceLocator.getInstance().getCurrentSession()
        )
    }

    /**
     * The check returns true only for a pending message in a message-request session, and it also
     * dismisses history as a side effect.
     */
    override fun canDismiss(message: ChatMessage4, type: ChatNoticeType): Boolean {
        if (!chatContext.sessionInfo.isMessageRequest) return false
        if (message.msgStatus == StatusCodes2.STATUS_PENDING) {
            viewModelProvider.historyViewModel.value?.onDismiss()
            return true
        }
        return false
    }

    override fun unbind(notice: ChatNoticeTask) {
        (view as? ChatActionController)?.reset()
    }
}
