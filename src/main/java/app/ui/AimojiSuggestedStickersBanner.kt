/*
 * Shows the AI-moji suggested-stickers banner as a section item and picks which stickers it
 * offers. prepare runs on the IO dispatcher and hands the task and this banner to
 * StickerSuggestionView. show records the notice code, passes it to onNoticeCode and reports the
 * suggestion. onDismissed later hands that same code to dismissCallback, so show must run first
 * for the callback to receive a non-null code. loadStickers picks the sticker source from a notice
 * code.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AimojiSuggestedStickersBanner(
    private val container: ViewGroup,
    private val sessionInfo: SessionInfo,
    private val conversationId: String,
    private val onNoticeCode: (String?) -> Unit,
    private val dismissCallback: (String?) -> Unit,
) : BaseSectionItem(ChatNoticeType.AI_MOJI_SUGGESTED, container, R.layout.cvk) {

    /**
     * Holds the code from the latest show; it is null before any show or when the task carries no
     * code.
     */
    private var currentNoticeCode: String? = null
    private var stickerCount = 0

    override fun show(task: ChatNoticeTaskWrapper): Any? {
        task as GroupShotConversation
        currentNoticeCode = task.notice.noticeCode
        // Runs before analytics and may receive null.
        onNoticeCode(currentNoticeCode)
        SuggestedStickersAnalyticsProvider.getAnalytics()
            ?.reportSuggestedStickers(
                conversationId = sessionInfo.conversationId,
                singleChatFromUserId = (sessionInfo as? ChatInfo)?.singleChatFromUserId,
                chatType = if (sessionInfo is ChatInfo) SuggestedStickerChatType.SINGLE else SuggestedStickerChatType.GROUP,
                suggestedStickerType = SuggestedStickerTypes.fromKey(currentNoticeCode.orEmpty()).value,
                stickerCount = stickerCount,
                stickerSourceType = setOf(StickerSourceType.AIMOJI.value),
                triggerByAction = currentNoticeCode == "avatar_duo_suggested_stickers"
            )
        // Returns the section view that the base item holds.
        return view
    }

    override suspend fun prepare(task: ChatNoticeTaskWrapper): Any? {
        task as GroupShotConversation
        return withContext(Dispatchers.IO) {
            // The result of prepareStickers is returned unchanged as the prepared value.
            StickerSuggestionView.prepareStickers(task, this@AimojiSuggestedStickersBanner)
        }
    }

    override fun onDismissed() {
        (view as StickerSuggestionView?)?.dismiss()
        dismissCallback(currentNoticeCode)
        SuggestedStickersAnalyticsProvider.getAnalytics()
            ?.reportRemove(SuggestedStickersSession.instance.getCurrentUserId())
    }

    /**
     * The avatar-duo code reads the duo flow, and any other code, null included, reads the
     * social-avatar status.
     */
    fun loadStickers(noticeCode: String?): List<StickerItem> {
        return when (noticeCode) {
            "avatar_duo_suggested_stickers" -> {
                IMStickerApi.instance.services.imAvatarDuoService.getStickersFlow(conversationId)?.value.orEmpty()
            }
            else -> {
                // 如果本地形象正处于自形象任务中，
                // 且未弹窗提示贴纸，不展示贴纸包banner
                val status = IMStickerApi.instance.services.imSocialAvatarService
                    .getStatusFlow(conversationId, false).value.takeIf { it is StickerBundle }
                    ?.let { it as StickerBundle }
                // Example: compatibility on, a bundle whose task is a side task, and no popup
                // shown yet gives an empty list.
                if (SocialAvatarAISelfCompatibilityConfig.isAiSelfCompatibilityEnabled()
                    && status != null
                    && status.taskDetails.isAISelfSideTask
                    && !CreationStepTracker.hasShownDmStickersPopup()
                ) {
                    return emptyList()
                }
                // Reads the status flow again and passes the bundle's stickers, or an empty list
                // for a non-bundle status, for PRE_SHOWN_BANNER filtering.
                IMStickerApi.instance.services.imSocialAvatarService
                    .getStickersForBanner(
                        IMStickerApi.instance.services.imSocialAvatarService.getStatusFlow(conversationId, false).value.takeIf { it is StickerBundle }
                            ?.let { it as StickerBundle }
                            ?.stickers
                            .orEmpty(),
                        StickerPanelSource.PRE_SHOWN_BANNER
                    )
            }
        }
    }
}
