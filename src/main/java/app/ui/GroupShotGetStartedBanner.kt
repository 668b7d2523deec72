/*
 * Group shot get-started card for single and group chats. Availability follows the history view
 * model's flag, and when that flag is true the event view model prefetches. Eligibility gives way
 * to the AiMoji card. bind launches the group shot service's entry and dismissView opens it, both
 * with the session info. Each does nothing when there is no context or no service.
 */
package app.ui

import com.ss.android.ugc.aweme.aigroupshot.IAIGroupShotService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R

class GroupShotGetStartedBanner(s: CardState2) : BaseInlineCard<ChatNoticeTask>(s) {

    private val sessionContext = s
    private val viewModel = sessionContext.sayHiViewModel as ChatNoticeViewModelHolder

    override fun getHandlerType(): CardDelegate = card
    override fun getCardTypes(): Set<CardType> = cardTypes
    override fun getActions(): Set<SessionType> = sessionTypes

    override fun isAvailable(): Boolean {
        // With no history view model the card is not available, and no prefetch happens.
        val shouldShowGetStarted =
            viewModel.historyViewModel.value?.canShowGroupShotGetStarted() ?: return false
        if (shouldShowGetStarted) {
            // The prefetch runs on every availability check that returns true.
            sessionContext.context?.let {
                viewModel.eventViewModel.value?.prefetch(it, true)
            }
        }

        return shouldShowGetStarted
    }

    override fun canDismiss(h: Message2, card: CardType): Boolean {
        // canDismiss returns true when the message is unsupported or not eligible.
        return !MessageUtils.isSupported(h) || !MessageEligibility.isEligible(h)
    }

    override suspend fun checkEligibility(f: ChatNoticeTask): NoticeResult {
        val conversationId = sessionContext.sessionInfo.conversationId

        // Give way to the AiMoji card when it can be shown in this conversation
        val avatarService = IMStickerApi.instance.getService().getImSocialAvatarService()
        if (avatarService.canShowAiMojiCard(conversationId)) {
            return FailureResult("Can show AiMoji card")
        }

        return SuccessResult
    }

    override fun dismissView(f: ChatNoticeTask) {
        // The return on a missing service exits dismissView itself, not just the let block.
        sessionContext.context?.let { context ->
            val groupShotService =
                pluggableSpi(IAIGroupShotService::class.java)
                    ?: return
            groupShotService.openGroupShotEntry(context, sessionContext.sessionInfo)
        }
    }

    override suspend fun bind(f: ChatNoticeTask) {
        sessionContext.context?.let { context ->
            val groupShotService =
                pluggableSpi(IAIGroupShotService::class.java)
                    ?: return
            groupShotService.launchGroupShotEntry(context, sessionContext.sessionInfo)
        }
    }

    /**
     * Uses the same layout resource as the game challenge card.
     */
    private val card = ChatNoticeCodeEvent(R.layout.cg9)

    private val cardTypes = setOf(
        CardType.GROUP_SHOT_GET_STARTED_CREATION,
        CardType.GROUP_SHOT_GET_STARTED_PROMOTION
    )

    private val sessionTypes = setOf(
        SessionType.SINGLE,
        SessionType.GROUP
    )

}
