/*
 * Drives the reply-sticker recommendation notice in a chat. It shows only while an input panel is
 * open, captures entrance name, sticker type and request id from the bound panel state, and passes
 * them to the reply-sticker view model and to analytics. bindNoticeData must run before
 * setCardTypeToPanelState and onShowSticker for their values to match the current notice;
 * otherwise the defaults apply ("sticker_reply_button", null type and id). Tapping a sticker logs
 * a click and, on a normal tap, opens the sticker panel over the tapped view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IMEditTextAbility
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IReplyToStickerAnalytics

class ReplyStickerRecommendationHandler(params: NoticeHandlerParams) : AbstractSuggestionPresenter(params) {

    private val supportedCardTypes: Set<CardType> =
        setOf(CardType.REPLY_STICKER_RECOMMENDATION)
    /**
     * These fields are overwritten by each bindNoticeData call, so they describe only the most
     * recently bound notice.
     */
    private var entranceName: String = "sticker_reply_button"
    private var stickerType: String? = null
    private var requestId: String? = null

    override fun getSupportCardTypes(): Set<CardType> = supportedCardTypes

    override fun needHide(): Boolean = true

    override suspend fun canShowNotice(noticeTask: NoticeTask): CanShowNoticeResult {
        val panelType = abilities.inputPanelState.value?.panelType?.value
        // Any panel type other than NONE, whether keyboard or another panel, lets the notice show.
        if (panelType != InputPanelType.NONE) {
            return SuccessResult
        }
        return FailureResult("Keyboard or panel is not showing")
    }

    /**
     * Logs the show event with the current timestamp before telling the view model that the notice
     * appeared.
     */
    override fun noticeHasShown(noticeTask: NoticeTask) {
        IReplyToStickerAnalytics.get()?.logShow(
            ServiceLocator.instance.currentTimestamp()
        )

        abilities.replyStickerViewModel.value?.onNoticeShown()
    }

    override fun needStoreNotice(): Boolean = false

    override fun setCardTypeToPanelState(panelState: PanelState16) {
        abilities.replyStickerViewModel.value?.updateSuggestionInfo(entranceName, stickerType, requestId)
    }

    override fun bindNoticeData(panelState: PanelState16) {
        // Smart cast; a PanelState16 of any other type throws ClassCastException here.
        panelState as ReplyStickerRecommendation
        entranceName = panelState.subtitle
        val firstRecommendSticker = panelState.stickerList.firstOrNull()
        // Branch order matters: the generic sticker check runs first and uses StickerConverter;
        // only after that are specific kinds mapped, e.g. STATIC and ANIMATED both become
        // "sticker", and an empty list or an unknown kind gives null.
        stickerType = when {
            StickerTypeChecker.isStickerType(firstRecommendSticker?.stickerBase?.stickerType) ->
                firstRecommendSticker?.let { StickerConverter.toAnalyticsType(it) }
            firstRecommendSticker == null -> null
            firstRecommendSticker.stickerBase?.stickerType == StickerKind.AIMOJI_STICKER_STATIC.type -> "aimoji"
            firstRecommendSticker.stickerBase?.stickerType == StickerKind.STATIC.type -> "sticker"
            firstRecommendSticker.stickerBase?.stickerType == StickerKind.ANIMATED.type -> "sticker"
            firstRecommendSticker.stickerBase?.stickerType == StickerKind.PHOTO_COMMENT_STICKER.type -> "comment_sticker"
            firstRecommendSticker.stickerBase?.stickerType == StickerKind.INHOUSE_TENOR.type -> "tenor"
            else -> null
        }
        requestId = panelState.requestId
    }

    override fun onShowSticker(stickerItem: StickerItem, view: View, index: Int, stickerPanelTriggerType: StickerTriggerType2) {
        val sessionInfo = chatContext.sessionInfo
        IReplyToStickerAnalytics.get()?.also {
            val chatType = ChatTypeMapper.toEventChatType(sessionInfo.chatType)
            // The clicked sticker's id falls back to an empty string, and its type comes from
            // StickerConverter for sticker types or from emoji analytics otherwise.
            it.logClick(
                entranceName,
                sessionInfo.conversationId,
                stickerType,
                chatType,
                StickerTypeChecker.getStickerId(stickerItem) ?: "",
                when (StickerTypeChecker.isStickerType(stickerItem.stickerBase?.stickerType)) {
                    true -> StickerConverter.toAnalyticsType(stickerItem)
                    false -> IIMEmojiAnalytics.get()?.getEmojiType(stickerItem.stickerBase?.stickerType)
                },
                requestId,
                null,
                ServiceLocator.instance.currentTimestamp()
            )
        }

        when (stickerPanelTriggerType) {
            // A long press only logs the click; the panel is not opened.
            StickerTriggerType2.LONG_PRESS -> {}
            StickerTriggerType2.NORMAL -> {
                // Opens the panel and hides the keyboard before showing the sticker, anchored to
                // the tapped view's on-screen rect.
                abilities.stickerPanelViewModel.value?.openPanel()
                AbilityResolver.findAbility(
                    chatContext.abilityOwner,
                    IMEditTextAbility::class.java,
                    null
                )?.hideKeyboard()

                // Show sticker panel
                showStickerPanel(
                    stickerItem,
                    StickerPanelSource.STICKER_REPLY_SUGGESTION_PANEL,
                    ViewPositionUtils.getViewRect(view)
                )
            }
        }
    }

    override fun onStickerLoaded(stickerLoadDuration: String) {
        IReplyToStickerAnalytics.get()?.logStickerLoaded(stickerLoadDuration)
    }
}
