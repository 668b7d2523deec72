/*
 * Handles an emoji tap in the feed quick-reply keyboard: dismisses the keyboard, sends the emoji
 * through the open view, plays the quick-reply send animation, then reports analytics.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem
import kotlin.jvm.internal.AwS532S0100000_5

class QuickReplyEmojiListener(
    val assem: CommonFeedKeyboardAssem,
    val isAutoReply: Boolean,
    val bundle: Bundle?
) : EmojiClickListener() {

    override fun onEmojiClick(i: Int, view: View, text: String) {
        super.onEmojiClick(i, view, text)
        assem.dismissWithAnimation(FeedItemData.ACTION_SEND_QUICK_EMOJI)
        // When openView is null no emoji is sent here, but the animation and reports still run.
        assem.getCommonFeedVM().openView?.sendEmoji(text, true)
        val imService = IMServiceProvider.getIMService(false)
        imService.getQuickDmService().onQuickReplyEmojiSendAnimations(view, text, null, AwS532S0100000_5(bundle, 727))

        val analytics = ReactionAnalyticsHolder.getAnalytics()
        analytics?.reportEmojiClick(ServiceLocator15.getCurrentSession(), i, text)

        // Only auto-reply keyboards add the quick-reply report.
        if (isAutoReply) {
            IMServiceProvider.getIMService(false).getQuickReplyAnalytics()
                .reportQuickReply("shared_feed", "quick_reply_auto", "", OuterEmojiClickEvent.CLICK_INNER_EMOJI, ServiceLocator15.getCurrentSession())
        }
    }
}
