/*
 * Decides whether the friend-anniversary chat notice may show in a conversation and, along the
 * way, sends anniversary fake message cards through AnniversaryFakeMsgHelper. When the current
 * user's celebration session is not ready yet, canShow starts it, sets shown and answers true at
 * once. createView and resetShown read shown, so the IfNeeded card sending is skipped while it is
 * set. Every card-sending path first needs the anniversary service and its config to be present.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnotice.single.handler.bottom.FriendAnniversaryCanShow
import kotlin.jvm.internal.AwS555S0100000_28

internal class FriendAnniversaryNoticeHandler(
    private val fragment: Fragment,
    private val sessionInfo: SessionInfo,
    noticeType: ChatNoticeType,
    private val callback: (() -> Unit)?
) : AbstractSingleNoticeHandler<ChatNoticeTaskWrapper>(noticeType) {
    /**
     * Set when canShow answers true by starting the session; only resetShown clears it.
     */
    private var shown = false

    init {
        MessageBuilder()
    }

    /**
     * Uses sendFakeMsgCards here, not the IfNeeded variant used by the other paths in this class.
     */
    override fun onNoticeClosed() {
        val storyFriendAnniversaryService =
            StoryAnniversaryHolder.getStoryFriendAnniversaryService()
        if (storyFriendAnniversaryService != null && storyFriendAnniversaryService.getAnniversaryConfig() != null) {
            AnniversaryFakeMsgHelper.sendFakeMsgCards(sessionInfo)
        }
    }

    /**
     * Builds no view and always returns null; it only sends cards while canShow has not set shown.
     */
    override fun createView(source: ChatNoticeTaskWrapper?): Any? {
        if (!shown) {
            val storyFriendAnniversaryService =
                StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            if (storyFriendAnniversaryService != null && storyFriendAnniversaryService.getAnniversaryConfig() != null) {
                AnniversaryFakeMsgHelper.sendFakeMsgCardsIfNeeded(sessionInfo)
            }
        }
        return null
    }

    /**
     * With the flag on and the session already ready, neither branch returns early, so the result
     * comes from canShowForSingleChat. When the service itself is null, the start calls do nothing
     * but true is still returned.
     */
    override suspend fun canShow(taskWrapper: ChatNoticeTaskWrapper): Boolean {
        if (CelebrationFlag.isEnabled()) {
            val service = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            val friendAnniversaryPlan = service?.getCelebrationSession(getCurrentUserId())
            if (service == null || friendAnniversaryPlan == null || !friendAnniversaryPlan.isReady()) {
                val service = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
                service?.getCelebrationSession(getCurrentUserId())?.start(
                    AwS555S0100000_28(this, 1153),
                    AwS555S0100000_28(this, 1154)
                )
                shown = true
                return true
            }
        }
        if (!CelebrationFlag.isEnabled()) {
            val service = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            val friendAnniversaryPlan = service?.getCelebrationSession(getCurrentUserId())
            if (service != null && friendAnniversaryPlan != null &&
                friendAnniversaryPlan.isMarkedShown(sessionInfo.conversationId)
            ) {
                return canShowForSingleChat()
            }
            val service1 = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            // Registers the action to run once this conversation is marked shown. The session
            // keeps one pending action per conversation, so a later call replaces an earlier one.
            service1?.getCelebrationSession(getCurrentUserId())?.whenMarkedShown(
                sessionInfo.conversationId,
                AwS555S0100000_28(this, 1155)
            )
            CoroutineLauncher4.launch(
                CoroutineScopeFactory2.createDefault(),
                block = FriendAnniversaryCanShow(this)
            )
            val service2 = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            service2?.getCelebrationSession(getCurrentUserId())?.start(null, null)
            shown = true
            return true
        }
        return canShowForSingleChat()
    }

    /**
     * Sends cards only if the chat qualifies and shown was set; shown is cleared in every case.
     */
    fun resetShown() {
        if (canShowForSingleChat() && shown) {
            val storyFriendAnniversaryService =
                StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            if (storyFriendAnniversaryService != null && storyFriendAnniversaryService.getAnniversaryConfig() != null) {
                AnniversaryFakeMsgHelper.sendFakeMsgCardsIfNeeded(sessionInfo)
            }
        }
        shown = false
    }

    private fun canShowForSingleChat(): Boolean {
        // Group chats never qualify. A single chat also needs the service, a session for the
        // current user and a true result from shouldShowCard(2, ...).
        if (!sessionInfo.isSingleChat) return false
        val celebrationDataService = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
        val friendAnniversaryPlan = celebrationDataService?.getCelebrationSession(getCurrentUserId())
        if (celebrationDataService != null && friendAnniversaryPlan != null) {
            CelebrationCardHelper().shouldShowCard(2, sessionInfo.conversationId)
                .takeIf { it }?.let {
                    return true
                }
        }
        return false
    }
}
