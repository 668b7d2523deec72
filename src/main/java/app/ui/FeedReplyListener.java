/*
 * Reacts to a change of aweme by having the reply fragment report its repost as shown and then
 * clearing its draft view model, so an earlier draft does not carry over.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment;

/** On aweme change, notifies the reply fragment and resets its draft state. */
public final class FeedReplyListener implements AwemeChangeListener2 {
    /**
     * The fragment must be non-null because onAwemeChanged calls it without a check.
     */
    public final DetailFeedReplyMessageFragment fragment;

    public FeedReplyListener(DetailFeedReplyMessageFragment detailFeedReplyMessageFragment) {
        this.fragment = detailFeedReplyMessageFragment;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        DetailFeedReplyMessageFragment replyFragment = this.fragment;
        replyFragment.reportRepostShown();
        replyFragment.getDraftViewModel().resetState();
    }
}
