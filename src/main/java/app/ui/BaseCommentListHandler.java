/*
 * Turns pages of Comment models into DiffableItem rows appended to a caller's output list. Both
 * handle and handleCached feed appendComments, which skips comments whose cid already appears
 * among CommentCellItem rows, stamps the type, line limit and post status, then adds the
 * subclass's row from createItem. Below each new comment it adds one ExpandedReplyCellItem per
 * attached reply, plus a CommentBatchMoreItem when the reported reply total exceeds the attached
 * count. Subclasses choose the comment type and row class.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentItemList;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommentListHandler implements CommentListHandler {

    /**
     * Type stamped on each top-level comment before createItem sees it.
     */
    public abstract int getCommentType();

    /**
     * Builds the row for one top-level comment after its type, line limit and post status have
     * been set.
     */
    public abstract DiffableItem createItem(Comment comment);

    @Override
    public final void handle(CommentItemList commentItemList, List<DiffableItem> items, String str) {
        List comments;
        // A null list or null items both fall back to the shared empty list, so nothing is
        // appended; the string argument is not used.
        if (commentItemList == null || (comments = commentItemList.items) == null) {
            comments = EmptyItemList.INSTANCE;
        }
        appendComments(comments, items);
    }

    @Override
    public final void handleCached(String cacheKey, List comments, List items) {
        // The cache key is not used; cached comments go through the same dedupe and row building
        // as fresh ones.
        appendComments(comments, items);
    }

    public final void appendComments(List comments, List items) {
        // A null list leaves the output untouched.
        if (comments == null) return;

        // Cids are gathered once, before appending and only from CommentCellItem rows, so a cid
        // repeated within the incoming list is appended each time.
        ArrayList existingCids = new ArrayList();
        for (Object obj : (List) items) {
            if (obj instanceof CommentCellItem) {
                CommentCellItem cellItem = (CommentCellItem) obj;
                if (!(cellItem == null || cellItem.comment == null || cellItem.comment.getCid() == null)) {
                    existingCids.add(cellItem.comment.getCid());
                }
            }
        }

        for (Object obj : comments) {
            Comment comment = (Comment) obj;
            // existingCids never holds null, so a comment with a null cid is never skipped here.
            if (existingCids.contains(comment.getCid())) {
                CommentLogger.logInfo("BaseCommentListHandler",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("get the same comment ").append(comment.getCid())));
                continue;
            }

            // The line limit and type are written onto the Comment model itself, so the row built
            // next sees them.
            comment.setCurTextMaxLines(CharLimitConfigHolder.getDefaultMaxLines());
            comment.setCommentType(getCommentType());

            // Check comment post status
            List<String> postItemList = comment.getCommentPostItemList();
            // Status 2 is set when the comment has post items or CommentPostManager reports its
            // post succeeded; status 1 plus the manager's progress when it is still posting;
            // otherwise the status stays as it was.
            if (postItemList == null || postItemList.isEmpty()) {
                CommentPostManager.INSTANCE.getClass();
                if (!CommentPostManager.isPostSucceeded(comment)) {
                    if (CommentPostManager.isPostingComment(comment)) {
                        comment.setCommentPostStatus(1);
                        comment.setCommentPostProgress(CommentPostManager.getPostProgress(comment.getCid()));
                    }
                } else {
                    comment.setCommentPostStatus(2);
                }
            } else {
                comment.setCommentPostStatus(2);
            }

            items.add(createItem(comment));

            // Process reply comments
            List<Comment> replies = comment.getReplyComments();
            if (replies != null) {
                int idx = 0;
                for (Object replyObj : replies) {
                    int i = idx + 1;
                    // idx only turns negative if the int counter wraps past Integer.MAX_VALUE.
                    if (idx < 0) {
                        CollectionIndexUtils.throwIndexOverflow();
                        throw null;
                    }

                    Comment reply = (Comment) replyObj;
                    List<Comment> replyList = comment.getReplyComments();
                    if (replyList != null) {
                        ListAccessUtils.markIndex(i, replyList);
                    }

                    reply.setCommentType(2);
                    reply.isDefaultExpandComment = true;
                    reply.setCurTextMaxLines(CharLimitConfigHolder.getDefaultMaxLines());

                    CommentItemState state = CommentItemBuilder.build(2, reply, false);
                    // With folding enabled, a reply is folded only when its fold status equals
                    // FOLD's value, and a null status counts as unfolded; with it disabled, folded
                    // keeps what CommentItemBuilder set.
                    if (ReplyFoldConfig.isEnabled()) {
                        Integer foldStatus = reply.getFoldStatus();
                        int intValue = FoldStatus.FOLD.getValue();
                        state.folded = foldStatus != null && foldStatus == intValue;
                    }
                    state.hasMoreThreadReplies = CommentHelper.hasMoreThreadReplies(reply);

                    items.add(new ExpandedReplyCellItem(reply, state));
                    idx = i;
                }
            }

            // Check if batch more button is needed
            List<Comment> loadedReplies = comment.getReplyComments();
            // A null reply list counts as zero loaded. Example: 2 attached replies and a total of
            // 5 gives 2 < 5, so a batch-more row is added at position 2; with 5 attached, none is.
            int loadedCount = BooleanUtils.toIntOrZero(loadedReplies != null ? loadedReplies.size() : null);
            long totalReplies = comment.getReplyCommentTotal();

            if (loadedCount < totalReplies) {
                List<Comment> loadedReplyList = comment.getReplyComments();
                int position = BooleanUtils.toIntOrZero(loadedReplyList != null ? loadedReplyList.size() : null);
                String cid = comment.getCid();
                // A null cid becomes the empty string for the batch-more row.
                if (cid == null) cid = "";

                CommentReplyExpandData expandData = new CommentReplyExpandData();
                expandData.totalCount = comment.getReplyCommentTotal();

                List<Comment> commentReplies = comment.getReplyComments();
                // Attached replies are recorded as already shown, with the cursor at 0 and their
                // cids as the top ids; with none attached, those fields keep their defaults.
                if (commentReplies != null) {
                    ((ArrayList) expandData.cachedExpandedComments).addAll(commentReplies);

                    expandData.defaultExpandCount = commentReplies.size();
                    expandData.cursor = 0L;

                    ArrayList cidList = new ArrayList(
                        CollectionSizes.sizeOrDefault(commentReplies, 10));
                    for (Comment replyComment : commentReplies) {
                        cidList.add(replyComment.getCid());
                    }
                    expandData.newTopIds = new ArrayList(cidList);
                }

                expandData.comment = comment;
                // The batch-more row carries the parent comment and its expand data and lands
                // after the parent's reply rows.
                items.add(new CommentBatchMoreItem(position, cid, 0, expandData, false));
            }
        }
    }
}
