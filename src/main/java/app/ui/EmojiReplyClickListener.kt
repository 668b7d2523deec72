/*
 * Click handler for a quick emoji reply on a story. It finds the tapped emoji's view by tag and
 * records the quick reply. When the feed item has an author, it sends the emoji as a direct
 * message and sends two analytics reports. It then plays the send animation. The touch is passed
 * to story playback on every click, whether or not the emoji view is found.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.quickchat.mob.IUnifyQuickReplyAnalytics
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.profile.model.User

class EmojiReplyClickListener(
    val emojiId: Int,
    val source: String,
    unusedText: String,
    unusedInt: Int,
    val awemeProvider: () -> Aweme?,
    val chatId: String?,
    val enterFrom: String?,
    val animationValue: Int?,
    val onSent: () -> Unit
) : View.OnClickListener {

    val isShowWithEmoji = true

    override fun onClick(v: View) {
        // The tag is built from the id, so emojiId 7 looks for "emoji_7" among the clicked view
        // and its descendants.
        val emojiView: View? = v.findViewWithTag("emoji_$emojiId")

        if (emojiView != null) {
            QuickReplyTracker.getInstance().track(source)

            val aweme = awemeProvider()
            // Sending and reporting need both the item and its author. The send animation below
            // still plays when either is null.
            aweme?.author?.let { author ->
                sendEmojiDm(aweme, author)
                reportEmojiClick(aweme)
                val analytics: IUnifyQuickReplyAnalytics? = QuickReplyAnalyticsHolder.getAnalytics()
                analytics?.let { reporter ->
                    val entry = QuickMessageEnterFromParser.parseEnterFrom(chatId)
                    reporter.reportClick(entry, EntranceType.FIXED_ENTRANCE, TriggerType.AUTO, aweme.aid ?: "", SendSource.STORY, PrivacyLevel.PRIVATE, AnalyticsParams.CLICK_OUTER_EMOJI, AnalyticsSession.instance.getSessionId())
                }
            }

            // The animation callback calls awemeProvider again instead of reusing the item read
            // above.
            IMServiceProvider.getIMService(false).quickDmService.onQuickReplyEmojiSendAnimations(
                emojiView,
                source,
                animationValue
            ) { awemeProvider() }
        }

        AppServices.service.storyPlayback.handleTouch(v, null, null)
    }

    /**
     * Fields are mapped as written here. enterFrom becomes enterPosition and defaults to "feed".
     * chatId becomes enterFrom and defaults to an empty string. The item's aid becomes groupId.
     */
    private fun reportEmojiClick(aweme: Aweme) {
        val enterType = enterFrom ?: "feed"
        val groupId = chatId ?: ""
        val authorUid = aweme.aid
        val authorId = aweme.getAuthorUid()
        val followStatus = EventParamsHelper.getFollowStatus(aweme.author).toString()
        val param = QuickDMEventParam(
            enterPosition = enterType,
            enterFrom = groupId,
            groupId = authorUid,
            authorId = authorId,
            followStatus = followStatus,
            isShowWithEmoji = this.isShowWithEmoji
        )
        // The copy adds enterMethod, which the reporter includes only for this event name.
        StoryDmEventReporter.reportEvent("click_story_dm_input_box", param.copy(enterMethod = "click_exposed_emoji"))
    }

    /**
     * Builds the extra parameters for the share service and sends the author as a user share.
     * onSent runs only when the service invokes its completion callback.
     */
    private fun sendEmojiDm(aweme: Aweme, author: User) {
        val chatService = ServiceManager.get().getService(IMSharePanelApi::class.java).shareService
        val senderUid = chatId ?: ""
        val enterMethod = ReplyEntranceType.TYPE_STORY_QUICK_ENTRANCE
        val extraParams = mutableMapOf(
            "dm_reply_type" to "emoji",
            "story_type" to (if (StoryFeedHelper.isStoryAweme(aweme)) "story" else "post")
        )

        aweme.requestId?.let { requestId ->
            extraParams["request_id"] = requestId
        }
        extraParams["use_story_gid"] = aweme.aid.orEmpty()

        val mobParams = aweme.mobParams
        // Push keys are copied only when is_from_push is exactly "1". Missing push_type or push_id
        // values are sent as empty strings.
        if (mobParams != null && mobParams["is_from_push"] == "1") {
            extraParams["is_from_push"] = mobParams["is_from_push"].orEmpty()
            extraParams["push_type"] = mobParams["push_type"].orEmpty()
            extraParams["push_id"] = mobParams["push_id"].orEmpty()
        }
        if (aweme.storyHighlightInfo != null) {
            extraParams["is_add_story_highlight"] = "1"
            // The value is "0" only when enterFrom equals "top_cell". A null enterFrom gives "1".
            extraParams["is_highlight_immersive_flow"] = if (enterFrom != "top_cell") "1" else "0"
        }

        chatService.sendUserShare(
            type = source,
            user = author,
            data = aweme,
            senderUid = senderUid,
            enterMethod = enterMethod,
            enterFrom = enterFrom,
            lastItem = null,
            session = null,
            sendEnterLog = false,
            extraParams = extraParams,
        ) {
            onSent()
        }
    }
}
