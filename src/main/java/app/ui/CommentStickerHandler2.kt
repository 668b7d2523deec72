/*
 * Handles the photo-comment sticker recommendation notice, gated only by its config. send reports
 * the suggestion, builds a fake message carrying the task's stickers and caption, prepares it and
 * keeps it. onRemove reports removal and sends the kept message once, then clears it, so a second
 * remove sends nothing. isValid always accepts.
 */
package app.ui

class CommentStickerHandler2(
    private val params: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(params) {

    override val noticeTypes: Set<ChatNoticeType> =
        setOf(ChatNoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_MESSAGE)

    override fun isEnabled(): Boolean {
        return CommentStickerRecommendationConfig.isEnabled()
    }

    override val handlerType get() = renderer
    private val enterMethod = StickerEnterMethod.VIDEO_PLAYER_RETURN_TO_CHAT

    /**
     * Cast at construction, so building this handler throws if the params carry another view-model
     * type.
     */
    private val viewModelHolder = params.viewModels as ChatRoomNoticeViewModels

    private val messageBuilder = LazyFactory.create { MessageBuilder(params) }
    /**
     * Reading messageBuilder.value here builds the MessageBuilder as soon as the handler is
     * constructed.
     */
    private val renderer = ShowNoticeEvent(messageBuilder.value)
    /**
     * Non-null only between a send and the next onRemove.
     */
    private var fakeMsg: FakeMsgParams? = null

    override val actions: Set<ChatMode> =
        setOf(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)

    override suspend fun isValid(f: ChatNoticeTaskWrapper): NoticeResult {
        return NoticeResultOk
    }

    override fun onRemove(f: ChatNoticeTaskWrapper) {
        // The removal report runs even when no fake message was kept.
        SuggestedStickersAnalyticsProvider.getAnalytics()
            ?.reportRemove(SuggestedStickersSession.instance.getCurrentUserId())
        fakeMsg?.let { processing ->
            viewModelHolder.fakeMsgAbility.value?.sendFakeMessage(processing, null)
            fakeMsg = null
        }
    }

    override suspend fun send(f: ChatNoticeTaskWrapper) {
        // Throws ClassCastException for any other task type.
        f as PhotoCommentStickerRecommendationMessageTask
        val sessionInfo = params.sessionInfo
        SuggestedStickersAnalyticsProvider.getAnalytics()
            ?.reportSuggestedStickers(
                conversationId = sessionInfo.conversationId,
                singleChatFromUserId = (sessionInfo as? ChatInfo)?.singleChatFromUserId,
                chatType = if (sessionInfo is ChatInfo) SuggestedStickerChatType.SINGLE else SuggestedStickerChatType.GROUP,
                suggestedStickerType = enterMethod.value,
                stickerCount = f.stickers.size,
                stickerSourceType = setOf("comment_sticker"),
            )
        // A fresh params object is built for each send, and it replaces any earlier one kept in
        // fakeMsg.
        val msgParams = FakeMsgParams().apply {
            putExtension(sessionInfo)
            uuid = "comment_sticker_recommendation_message"
            setType(47)
            extras.put(StickerListKey.instance, f.stickers)
            extras.put(CaptionKey.instance, f.caption)
            setSource(FakeMsgSource.instance)
        }
        viewModelHolder.fakeMsgAbility.value?.prepareFakeMessage(msgParams, null)
        // Kept even when the ability is missing, so onRemove still tries to send it.
        fakeMsg = msgParams
    }
}
