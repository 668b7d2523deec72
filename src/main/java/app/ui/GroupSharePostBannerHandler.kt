/*
 * Shows the group share-post banner in group chats only. isEnabled needs the config flag and no
 * visible message sent by the current user; finding one also removes the notice for the
 * conversation. isValid accepts either through a debug skeleton shortcut or the conversation
 * check. send prepares a fake message with a fixed uuid and keeps it, and onRemove sends it once
 * and clears it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.tiktok.lite.R

internal class GroupSharePostBannerHandler(
    private val params: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(params) {
    override val noticeTypes: Set<ChatNoticeType> =
        setOf(ChatNoticeType.GROUP_SHARE_POST_BANNER)

    override fun isEnabled(): Boolean {
        if (!GroupShareVideoConfig.isShareVideoOnGroupCreate()) {
            return false
        }
        // Hidden, fake inline and plain-text messages are ignored, so only other messages count.
        val messages = viewModelHolder.chatroomEventAbility.value
            .getMessages().filterNot {
                it.isHiddenMessage() || it.isFakeInlineMsg() || it.isPlainText()
            }
        messages.forEach {
            if (it.sender == getCurrentUserId()) {
                // This check has a side effect: besides returning false, it removes the stored
                // notice for this conversation.
                ServiceLocatorInitializer.getInstance().removeNotice(params.sessionInfo.conversationId)
                return false
            }
        }
        return true
    }

    override val handlerType get() = codeEvent

    /**
     * Cast at construction; other view-model types make the constructor throw.
     */
    private val viewModelHolder = params.viewModels as ChatRoomNoticeViewModels
    private val codeEvent = ChatNoticeCodeEvent(R.layout.ckw)

    override val actions: Set<ChatMode> = setOf(ChatMode.GROUP)

    override suspend fun isValid(f: ChatNoticeTaskWrapper): NoticeResult {
        // With debug logging on and the skeleton visible, validation passes without checking the
        // conversation.
        if (DmDebugLogger.isDebugEnabled() &&
            SkeletonVisibilityService.instance?.isSkeletonVisible() == true
        ) {
            return NoticeResultOk
        }

        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(params.sessionInfo.conversationId)

        // Any conversation that isAllowed rejects fails with a fixed reason.
        return if (ServiceLocatorInitializer.getInstance().isAllowed(conversation)) {
            NoticeResultOk
        } else {
            NoticeResultFail("Checks failed")
        }
    }

    private var fakeMsg: FakeMsgParams? = null

    override fun onRemove(f: ChatNoticeTaskWrapper) {
        fakeMsg?.let {
            // getAbilityOrThrow throws if the repository lacks the fake-message ability; fakeMsg
            // is then left set.
            AbilityResolver.getAbilityOrThrow(params.chatRepository, ChatRoomFakeMsgOperatorAbility::class.java)
                .sendFakeMessage(it, null)
            // Cleared so a later remove does not send the message twice.
            fakeMsg = null
        }
    }

    override suspend fun send(f: ChatNoticeTaskWrapper) {
        val msgParams = FakeMsgParams().apply {
            putExtension(params.sessionInfo)
            uuid = FAKE_MSG_UUID
            setType(28)
            setSource(params.source)
        }
        // This also throws when the ability is missing, and in that case fakeMsg is not stored.
        AbilityResolver.getAbilityOrThrow(params.chatRepository, ChatRoomFakeMsgOperatorAbility::class.java)
            .prepareFakeMessage(msgParams, null)
        fakeMsg = msgParams
    }

    private companion object {
        private const val FAKE_MSG_UUID = "group_share_post_banner_fake_msg_uuid"
    }
}
