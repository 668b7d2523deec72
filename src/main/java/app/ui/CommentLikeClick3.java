/*
 * Toggles a like on a sub-space comment in a SpaceCommentCompactHolder. It flips userLiked,
 * changes likeCount by one, refreshes the view through bindLikeState and calls
 * updateSubCommentLike with the post id, a code and the category item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;

public final class CommentLikeClick3 extends DebouncedClickListener {
    public final SpaceCommentCompactHolder presenter;
    public final SpaceCommentItem commentItem;
    public final SubSpaceCommentItem category;

    public CommentLikeClick3(SpaceCommentCompactHolder presenter, SpaceCommentItem commentItem, SubSpaceCommentItem category) {
        super(300L);
        this.presenter = presenter;
        this.commentItem = commentItem;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            // For the anchor, anchorLiked is set to the negation of the old userLiked, matching
            // the state after this click.
            if (this.presenter.viewModel.isAnchor()) {
                this.commentItem.anchorLiked = !this.commentItem.userLiked;
            }
            if (!this.commentItem.userLiked) {
                // bindLikeState runs before the update when liking and after it when unliking;
                // with likeCount 10 a like gives 11 and an unlike gives 9.
                this.presenter.bindLikeState(this.commentItem);
                this.commentItem.userLiked = true;
                SpaceCommentItem item = this.commentItem;
                item.likeCount = item.likeCount + (long) 1;
                // Code 0 is sent for a like and 1 for an unlike.
                this.presenter.viewModel.updateSubCommentLike(this.commentItem.postId, 0, this.category);
            } else {
                this.commentItem.userLiked = false;
                SpaceCommentItem item = this.commentItem;
                item.likeCount = item.likeCount - (long) 1;
                this.presenter.bindLikeState(this.commentItem);
                this.presenter.viewModel.updateSubCommentLike(this.commentItem.postId, 1, this.category);
            }
        }
    }
}
