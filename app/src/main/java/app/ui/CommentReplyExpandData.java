/*
 * Mutable state for expanding a comment's replies: counts, a cursor, paging flags, the replies
 * already shown, and the cids of replies to keep at the top. BaseCommentListHandler fills it when
 * a comment has more replies than were attached to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.ArrayList;
import java.util.List;

public final class CommentReplyExpandData {
    public int defaultExpandCount;
    public boolean expandedFlag;
    public int expandedSizeUnused;
    public int expandSizeWhenClick;
    public boolean allExpanded;
    public final List<Comment> cachedExpandedComments;
    public List<String> newTopIds;
    public long totalCount;
    public long cursor;
    public Comment comment;
    public boolean hasMore;
    public final List<Comment> commentList;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CommentReplyButtonExtraData(defaultServerExpandCommentCount=");
        sb.append(this.defaultExpandCount);
        sb.append(", cachedExpandedComment=");
        // The cast holds because the constructor always assigns an ArrayList; only the count is
        // printed, not the comments themselves.
        sb.append(((ArrayList) this.cachedExpandedComments).size());
        sb.append(", expandSizeWhenClick=");
        sb.append(this.expandSizeWhenClick);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(", cursor=");
        sb.append(this.cursor);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", newTopIds=");
        sb.append(this.newTopIds);
        sb.append(", ");
        sb.append(" hasMore=");
        sb.append(this.hasMore);
        sb.append(", allExpanded=");
        sb.append(this.allExpanded);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * All three lists start empty, so callers can add to them without null checks, and a click
     * expands three replies by default.
     */
    public CommentReplyExpandData() {
        this.commentList = new ArrayList();
        this.cachedExpandedComments = new ArrayList();
        this.expandSizeWhenClick = 3;
        this.newTopIds = new ArrayList();
    }
}
