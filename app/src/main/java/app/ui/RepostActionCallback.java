package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;

/**
 * Receives the reply struct and the upvote struct of a repost.
 */
public interface RepostActionCallback {
    void onRepostReplied(RepostReplyStruct repostReplyStruct, UpvoteStruct upvoteStruct);
}
