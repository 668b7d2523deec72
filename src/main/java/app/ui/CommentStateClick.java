/*
 * Debounced click for a comment row in a DetailCommentHolderCompact; a click with a view pushes a
 * CommentOpenState2 reducer wrapping the pinned comment item into the holder's view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CommentStateClick extends DebouncedClickListener {
    public final DetailCommentHolderCompact holder;
    public final CommentItem4 pinnedComment;

    public CommentStateClick(DetailCommentHolderCompact holder, CommentItem4 pinnedComment) {
        super(300L);
        this.holder = holder;
        this.pinnedComment = pinnedComment;
    }

    @Override
    public final void onClick(View view) {
        // A null view makes the click a no-op, so the state is not touched.
        if (view != null) {
            AssemViewModel model = this.holder.viewModel;
            CommentItem4 comment = this.pinnedComment;
            model.setState(new CommentOpenState2(comment));
        }
    }
}
