/*
 * Status listener that, when notified, resends the comment bound to its CommentItemCell through
 * the cell's CommentPublishViewModel.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentRetryHandler implements CommentStatusListener {
    public final CommentItemCell<Object> cell;

    public CommentRetryHandler(CommentItemCell<Object> cell) {
        this.cell = cell;
    }

    @Override
    public final void onStatusChanged(Comment comment, int position, Aweme aweme) {
        // The callback's own comment, position and aweme are ignored; the cell's current item and
        // its source are sent. Nothing is sent if the view has no context or the cell has no item.
        Context context = this.cell.itemView.getContext();
        if (context == null) return;
        CommentCellItem item = this.cell.getItem();
        if (item == null) return;
        ((CommentPublishViewModel) this.cell.publishViewModel.getValue())
            .sendComment(item.comment, item.itemState.source, context);
    }
}
