/*
 * Decides whether the AI-moji suggested-stickers notice may appear in a chat and drives a fake
 * chat message for it while it is shown. isValid runs first on the IO dispatcher: it picks a
 * sticker source by notice code, stores the sticker count, and fails when no stickers come back.
 * send then keeps the notice code, retags the shared fake message, prepares it and reports
 * analytics with the count that isValid stored. onRemove sends that same fake message and reports
 * the dismissal to the common view model when send has stored a code.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AimojiBottomMessageHandlerV2(
    private val params: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(params) {
    override val noticeTypes: Set<ChatNoticeType> = setOf(ChatNoticeType.AI_MOJI_SUGGESTED)
    /**
     * Single and group chats are always enabled; business chats need a helper that reports itself
     * enabled, and a null helper gives false.
     */
    override fun isEnabled(): Boolean {
        return when (params.chatMode) {
            ChatMode.SINGLE, ChatMode.GROUP -> true
            ChatMode.BUSINESS -> params.helper?.isEnabled() == true
        }
    }

    /**
     * The getter has no backing field, so it reads cardDelegate only when called; the later
     * declaration of cardDelegate is already initialised by then, and the handler is built on
     * first access.
     */
    override val handlerType get() = cardDelegate.value
    private val cardDelegate = LazyFactory.create {
        ChatNoticeTaskHandler(
            R.layout.chj
        )
    }
    override val actions: Set<ChatMode> =
        setOf(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)
    /**
     * Set only by send and read by onRemove; while it is null, no dismissal is reported.
     */
    private var noticeCode: String? = null
    /**
     * Written by isValid and read by send, so send reports 0 until an isValid call has run.
     */
    private var stickerCount: Int = 0

    /**
     * The service may resolve to null, which makes the compatibility check below false, so
     * stickers are then loaded normally.
     */
    private val creationStatusService = LazyFactory.create {
        getService<ISocialAvatarCreationStatusService>()
    }

    /**
     * Built once per handler and reused; send overwrites its uuid for each notice, so the initial
     * uuid lasts only until the first send.
     */
    private val fakeMsg = FakeMsgParams().apply {
        putExtension(params.sessionInfo)
        uuid = "aimoji_list_banner"
        setType(32)
        setSource(params.source)
    }

    override suspend fun isValid(f: ChatNoticeTaskWrapper): NoticeResult {
        // Throws ClassCastException for any other wrapper type.
        f as GroupShotConversation
        return withContext(Dispatchers.IO) {
            // Each of the three return paths below ends this trace before returning.
            TraceLogger.begin("AimojiBottomMessageHandlerV2@e52b.isValid\$2")

            val code = f.notice.noticeCode ?: run {
                TraceLogger.end("AimojiBottomMessageHandlerV2@e52b.isValid\$2")
                return@withContext NoticeResultFail("Missing notice code")
            }

            val conversationId = params.sessionInfo.conversationId

            // Fetch stickers
            val stickers = when (code) {
                "avatar_duo_suggested_stickers" -> {
                    // A null flow from the duo service yields an empty list, which then fails as
                    // empty stickers.
                    IMStickerApi.instance.services.imAvatarDuoService
                        .getStickersFlow(conversationId)
                        ?.value.orEmpty()
                }
                else -> {
                    // Stickers are hidden only when all three hold; a null service, status or flag
                    // makes the condition false, so the sticker set is fetched.
                    val currentUserId = getAccountService().curUserId
                    // 如果AI自形象兼容方案
                    // 当继续流程状态为正在生产AI形象，且未弹窗提示贴纸时，不展示贴纸
                    if (SocialAvatarAISelfCompatibilityConfig.isAiSelfCompatibilityEnabled() &&
                        creationStatusService.value?.observeCreationStatus(currentUserId)?.value
                            ?.isInAiSelfProgress == true &&
                        !CreationStepTracker.hasShownDmStickersPopup()
                    ) {
                        emptyList()
                    } else {
                        IMStickerApi.instance.services.imSocialAvatarService
                            .getStickerSet(StickerPanelSource.PRE_SHOWN_BANNER, conversationId)
                            .asStickerSetEntry()
                            ?.stickers.orEmpty()
                    }
                }
            }

            // Stored before the emptiness check, so a failed check leaves 0 here for send.
            stickerCount = stickers.size
            if (stickers.isEmpty()) {
                return@withContext NoticeResultFail("Empty stickers").also {
                    TraceLogger.end("AimojiBottomMessageHandlerV2@e52b.isValid\$2")
                }
            }
            return@withContext NoticeResultOk.also {
                TraceLogger.end("AimojiBottomMessageHandlerV2@e52b.isValid\$2")
            }
        }
    }

    override fun onRemove(f: ChatNoticeTaskWrapper) {
        // Does nothing when the repository has no fake-message ability.
        AbilityResolver.getAbility(
            params.chatRepository,
            ChatRoomFakeMsgOperatorAbility::class.java,
            null
        )?.sendFakeMessage(fakeMsg, null)
        noticeCode?.let { code ->
            (params.viewModels.commonViewModel.value as ICommonChatNoticeViewModel?)?.onNoticeDismissed(
                code
            )
        }
    }

    override suspend fun send(f: ChatNoticeTaskWrapper) {
        f as GroupShotConversation
        noticeCode = f.notice.noticeCode
        val code = f.notice.noticeCode
        // A null notice code falls back to a fixed uuid, so the fake message is still tagged.
        fakeMsg.uuid = code ?: "aimoji_suggested_stickers"
        val ability = AbilityResolver.getAbility(
            params.chatRepository,
            ChatRoomFakeMsgOperatorAbility::class.java,
            null
        )
        // Prepares the same object that onRemove later sends.
        ability?.prepareFakeMessage(fakeMsg, null)
        // 上报sticker_suggested
        val sessionInfo = params.sessionInfo
        // chatType is SINGLE only when the session is a ChatInfo, and triggerByAction is true only
        // for the avatar-duo code; a null code is looked up as an empty key.
        SuggestedStickersAnalyticsProvider.getAnalytics()
            ?.reportSuggestedStickers(
                conversationId = sessionInfo.conversationId,
                singleChatFromUserId = (sessionInfo as? ChatInfo)?.singleChatFromUserId,
                chatType = if (sessionInfo is ChatInfo) SuggestedStickerChatType.SINGLE else SuggestedStickerChatType.GROUP,
                suggestedStickerType = SuggestedStickerTypes.fromKey(noticeCode.orEmpty()).value,
                stickerCount = stickerCount,
                stickerSourceType = setOf(StickerSourceType.AIMOJI.value),
                triggerByAction = code == "avatar_duo_suggested_stickers"
            )
    }
}
