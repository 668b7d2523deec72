/*
 * Maps an input source to the reply track scene that the fragment's static helper computes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment;

/** Returns the fragment's track scene for the given source, or an empty string. */
public final class FeedReplyTextProvider implements TextProvider2 {
    public final DetailFeedReplyMessageFragment fragment;

    public FeedReplyTextProvider(DetailFeedReplyMessageFragment detailFeedReplyMessageFragment) {
        this.fragment = detailFeedReplyMessageFragment;
    }

    @Override
    public final String getText(InputSource4 result) {
        String replyTrackScene = DetailFeedReplyMessageFragment.getReplyTrackScene(this.fragment, result);
        // A null scene becomes an empty string, so callers always get a non-null result.
        return replyTrackScene != null ? replyTrackScene : "";
    }
}
