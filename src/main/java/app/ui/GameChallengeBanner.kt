/*
 * Inline game challenge card. Its availability comes from the history view model, and its
 * eligibility gives way to the AiMoji card. bind picks a game effect whose banner has not been
 * shown yet, records the showing, posts the effect into the chat as a fake message and logs a
 * main-flow event. dismissView removes that message by building params with the same uuid and
 * content type that bind used, so the two must stay in step.
 */
package app.ui

import com.ss.android.ugc.aweme.game.GameChallengeBannerContent
import com.ss.android.ugc.aweme.game.GameEffectExtras
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R

class GameChallengeBanner(s: CardState2) : BaseInlineCard<ChatNoticeTask>(s) {

    private val sessionContext = s
    /**
     * The cast throws if the session's view model is of any other type.
     */
    private val viewModel = s.sayHiViewModel as ChatNoticeViewModelHolder

    override fun getHandlerType(): CardDelegate = card
    override fun getCardTypes(): Set<CardType> = cardTypes
    override fun getActions(): Set<SessionType> = sessionTypes

    override fun isAvailable(): Boolean {
        // A missing history view model counts as not available.
        return viewModel.historyViewModel.value?.canShowGameChallengeGetStarted() == true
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

    override suspend fun bind(f: ChatNoticeTask) {
        val ch = sessionContext.context ?: return
        val effectResult =
            ChatInitHolder.instance.gameEffectRepository().fetchGameEffects(ch, 0, 30)
        // An empty fetch ends bind with nothing posted or logged. bind also returns early when the
        // session has no context.
        if (effectResult.isEmpty()) {
            return
        }
        val effectsIds =
            ChatInitHolder.instance.gameService().bannerHistory().shownResourceIds()
        // Effects whose challenge has not been shown yet
        val usedEffectIds =
            effectResult.map { it.effect.resourceId }.filter {
                effectsIds.contains(it)
                    .not()
            }
        // Example: fetched ids A, B and C with A already shown leave B and C to pick from; with
        // all three shown, bind stops here.
        if (usedEffectIds.isEmpty()) {
            return
        }

        // The pick is random, so repeated binds can show different challenges. find maps the id
        // back to its result, taking the first match if ids repeat.
        val nextChallengeId = usedEffectIds.random()
        val nextChallenge =
            effectResult.find { it.effect.resourceId == nextChallengeId }
                ?: return

        // The showing is recorded before the message is posted, so it counts even when no
        // fake-message ability resolves below.
        ChatInitHolder.instance.gameService().bannerHistory()
            .onShowBanner()
        val effect = nextChallenge.effect
        // Member count is looked up only for chat type 3. It stays null otherwise, or when no
        // conversation is found.
        val memberCount =
            if (sessionContext.sessionInfo.chatType == 3) {
                ConversationCoreManager.get(ConversationCategory.TIKTOK_SOCIAL_IM)
                    .getConversation(sessionContext.sessionInfo.conversationId)?.memberCount
            } else {
                null
            }
        val gameSession =
            GameMainFlowEventParameters(
                sessionContext.sessionInfo.conversationId,
                sessionContext.sessionInfo.chatType,
                effect.resourceId,
                effect.effectId,
                GameEnterMethod.CHAT_GAME_NOTICE.value,
                GameEnterFrom.CHAT_GAME_NOTICE.value,
                true,
                null,
                memberCount,
                null,
                null,
                null,
                null
            )
        // If the ability can't be resolved, no message is added, but the event below is still
        // logged.
        AbilityResolver.resolve(
            sessionContext.chatRepository,
            ChatRoomFakeMsgOperatorAbility::class.java,
            null
        )?.let { ability ->
            val extras = JsonHelper.fromJson(GameEffectExtras::class.java, nextChallenge.effect.extra)
            // Each image prefix is joined with the cover image from the effect extras, or with
            // nothing when the extras or the cover are missing.
            ability.addFakeMessage(
                fakeMessageWithExtra(
                    GameChallengeBannerContent(
                        4049,
                        effect.name,
                        effect.effectId,
                        effect.resourceId,
                        nextChallenge.imagePrefixes.map { userUrl ->
                            "$userUrl${extras?.coverImg ?: ""}"
                        },
                        gameSession
                    )
                ),
                null
            )
        }
        ChatInitHolder.instance.gameService().eventLogger()
            .logMainFlowEvent(
                gameSession
            )
    }

    override fun dismissView(f: ChatNoticeTask) {
        AbilityResolver.resolve(
            sessionContext.chatRepository,
            ChatRoomFakeMsgOperatorAbility::class.java,
            null
        )?.removeFakeMessage(fakeMessage(), null)
    }

    private val card = ChatNoticeCodeEvent(R.layout.cg9)
    private val cardTypes = setOf(
        CardType.GAME_CHALLENGE_GET_STARTED_CREATION,
    )
    private val sessionTypes = setOf(
        SessionType.SINGLE,
        SessionType.GROUP,
        SessionType.BUSINESS
    )

    /**
     * The fixed uuid and content type let removeFakeMessage in dismissView match the message that
     * bind added.
     */
    private fun fakeMessage(): FakeMsgParams {
        return FakeMsgParams().apply {
            attachSession(sessionContext.sessionInfo)
            uuid = "game_challenge_get_started_uuid"
            contentType = 34
            attachContext(sessionContext.context)
        }
    }

    private fun fakeMessageWithExtra(extra: Any): FakeMsgParams {
        return fakeMessage().apply {
            this.extra = extra
        }
    }
}
