/*
 * Sends a tapped emoji straight away as a reply in the feed reply fragment, then records analytics
 * and input events for the selection.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageReactionAnalytics;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment;

public final class ReplyEmojiClickListener implements EmojiSelectListener2 {

    public final DetailFeedReplyMessageFragment fragment;

    public ReplyEmojiClickListener(DetailFeedReplyMessageFragment detailFeedReplyMessageFragment) {
        this.fragment = detailFeedReplyMessageFragment;
    }

    @Override
    public final void onEmojiSelected(View view, final CharSequence charSequence, final int position) {
        // The reply is sent before any reporting, so a missing analytics service never stops it.
        this.fragment.sendReply(charSequence, true, false);
        IIMMessageReactionAnalytics.Companion.getClass();
        IIMMessageReactionAnalytics analytics = ReactionAnalyticsHolder.getAnalytics();
        // Analytics may be absent; the user id, position and emoji string are reported only when
        // it exists.
        if (analytics != null) {
            String emoji = charSequence.toString();
            Integer index = position;
            analytics.reportEmojiSelected(ServiceLocator15.INSTANCE.getUserId(), index, emoji);
        }
        // Both the input-click and input-shown events are reported with the outer-emoji source.
        this.fragment.reportInputClick(OuterEmojiClickEvent.CLICK_OUTER_EMOJI);
        this.fragment.reportInputShown(AnalyticsParams.CLICK_OUTER_EMOJI);
    }
}
