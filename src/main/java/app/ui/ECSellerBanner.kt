/*
 * Seller banner card for single and business chats. checkEligibility parses the banner content
 * from the notice tips and caches it. bind passes that cached content, with the conversation and
 * sender ids, to the banner view. dismissView clears the cache, so the next eligibility check
 * parses again. Eligibility must run before bind for the view to receive content.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.feature.ec.model.ECBannerContent
import com.ss.android.ugc.tiktok.lite.R

class ECSellerBanner(s: CardState2) : BaseInlineCard<ChatNoticeTask>(s) {
    private val sessionContext = s
    private var content: ECBannerContent? = null

    override fun getHandlerType(): CardDelegate = cardHolder.value
    override fun getCardTypes(): Set<CardType> = cardTypes
    override fun getActions(): Set<SessionType> = sessionTypes

    override fun isAvailable(): Boolean {
        return true
    }

    override suspend fun checkEligibility(f: ChatNoticeTask): NoticeResult {
        val task = f as GroupShotConversation
        // A parse failure leaves content null instead of throwing. A value that is already cached
        // is kept as is.
        content = content ?: runCatching {
            JsonHelper.fromJson(ECBannerContent::class.java, task.notice.msgContent.tips)
        }.getOrNull()

        // Debug mode skips every later check, including the missing order id.
        if (task.config.isDebugMode) {
            return SuccessResult
        }

        val orderId = content?.orderId ?: return FailureResult("Missing order id")

        // Three or more recorded inactivity counts for the order block the banner; an order never
        // recorded reads 0.
        if (InactivityCounter.getInactivityCount(orderId) >= 3) {
            return FailureResult("Inactive count exceeded")
        }

        if (sessionContext.sessionInfo.chatType == 3) {
            return FailureResult("Group chat")
        }

        return SuccessResult
    }

    override suspend fun bind(f: ChatNoticeTask) {
        bindNotice(f as GroupShotConversation)
    }

    override fun dismissView(f: ChatNoticeTask) {
        (containerView as? ECBannerView)?.let { view ->
            if (view.visibility == View.VISIBLE) {
                // Only a visible view is animated and dismissed, but content is cleared in every
                // case.
                val oldVisibility = view.visibility
                view.visibility = View.GONE
                animateVisibilityChange(oldVisibility, View.GONE, view)
                view.dismiss()
            }
        }
        content = null
    }

    private suspend fun bindNotice(f: GroupShotConversation) {
        val sessionInfo = sessionContext.sessionInfo
        (containerView as? ECBannerView)?.bind(
            content,
            sessionInfo.conversationId,
            sessionInfo.singleChatFromUserId
        )
    }

    private val cardHolder = lazy {
        ChatNoticeCodeEvent(R.layout.cgm)
    }
    private val sessionTypes = setOf(SessionType.SINGLE, SessionType.BUSINESS)
    private val cardTypes = setOf(CardType.EC_SELLER)
}
