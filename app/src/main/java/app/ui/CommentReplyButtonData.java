/*
 * Mutable holder for reply-button data: a comment, its reply total, a default expand count and how
 * many replies one click expands.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentReplyButtonData {
    public int defaultExpandCount;
    public int expandSizeWhenClick;
    public long totalCount;
    public Comment comment;

    public CommentReplyButtonData() {
        // A click expands three replies unless a caller changes this.
        this.expandSizeWhenClick = 3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CommentReplyButtonExtraData(defaultServerExpandCommentCount=");
        sb.append(this.defaultExpandCount);
        sb.append(",  expandSizeWhenClick=");
        sb.append(this.expandSizeWhenClick);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(",  comment=");
        sb.append(this.comment);
        sb.append(", hasMore=");
        // hasMore and allExpanded always print false because this class keeps no such fields.
        sb.append(false);
        sb.append(", allExpanded=");
        sb.append(false);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
