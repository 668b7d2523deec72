/*
 * Toggles the current user's like on a comment shown by a DetailCommentHolderCompact. A click
 * flips userLiked, moves likeCount by one, rebinds the like views through bindLikes and reports
 * the change to the view model with the post id and the pinned comment item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;

public final class CommentLikeClick extends DebouncedClickListener {
    public final DetailCommentHolderCompact presenter;
    public final SpaceCommentItem commentItem;
    public final CommentItem4 pinnedComment;

    public CommentLikeClick(DetailCommentHolderCompact presenter, SpaceCommentItem commentItem, CommentItem4 pinnedComment) {
        super(300L);
        this.presenter = presenter;
        this.commentItem = commentItem;
        this.pinnedComment = pinnedComment;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            // For the anchor, anchorLiked takes the opposite of the old userLiked, which is the
            // value userLiked is about to receive.
            if (this.presenter.viewModel.isAnchor()) {
                this.commentItem.anchorLiked = !this.commentItem.userLiked;
            }
            if (!this.commentItem.userLiked) {
                // On this like path bindLikes runs before the fields change, while the unlike path
                // below rebinds after them; likeCount 5 becomes 6 here, 6 becomes 5 there.
                this.presenter.bindLikes(this.commentItem);
                this.commentItem.userLiked = true;
                SpaceCommentItem item = this.commentItem;
                item.likeCount = item.likeCount + (long) 1;
                // Code 0 goes out on the like path and 1 on the unlike path.
                this.presenter.viewModel.updateCommentLike(this.commentItem.postId, 0, this.pinnedComment);
            } else {
                this.commentItem.userLiked = false;
                SpaceCommentItem item = this.commentItem;
                item.likeCount = item.likeCount - (long) 1;
                this.presenter.bindLikes(this.commentItem);
                this.presenter.viewModel.updateCommentLike(this.commentItem.postId, 1, this.pinnedComment);
            }
        }
    }
}
