package com.ss.android.ugc.aweme.feed.model.upvote;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/**
 * A repost (an upvote with its text) of a post or of a comment under it: its id, its text, who
 * reposted, what it was reposted from (the carrier's id, and whether a post or a comment, as a
 * {@link RepostItemSource} value), the comment that it carries, and its state while it is
 * published from the local cache (none for one that the server sent).
 */
public class UpvoteStruct implements Serializable {
    private String upvoteId;
    private String text;
    private User user;
    private String carrierId;
    private int repostItemSource;
    private CommentInfo commentInfo;
    private UpvoteCacheState cacheState;

    public String getUpvoteId() {
        return upvoteId;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public int getRepostItemSource() {
        return repostItemSource;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public UpvoteCacheState getCacheState() {
        return cacheState;
    }

    /** The comment that a repost of a comment carries. */
    public static class CommentInfo implements Serializable {
        private Comment comment;

        public Comment getComment() {
            return comment;
        }
    }
}
