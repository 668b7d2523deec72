/*
 * Handles a long press on a comment row in a DetailCommentHolderCompact by pushing a
 * CommentSelectState reducer for the pinned comment item into the holder's view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CommentLongClick implements View.OnLongClickListener {
    public final DetailCommentHolderCompact holder;
    public final CommentItem4 pinnedComment;

    public CommentLongClick(DetailCommentHolderCompact holder, CommentItem4 pinnedComment) {
        this.holder = holder;
        this.pinnedComment = pinnedComment;
    }

    @Override
    public final boolean onLongClick(View view) {
        AssemViewModel model = this.holder.viewModel;
        CommentItem4 comment = this.pinnedComment;
        model.setState(new CommentSelectState(comment));

        // Returning true marks the long press as consumed for Android.
        return true;
    }
}
