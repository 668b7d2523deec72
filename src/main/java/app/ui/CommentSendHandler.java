/*
 * Status listener that, when notified, sends the comment bound to its CommentItemCell through the
 * cell's CommentPublishViewModel.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentSendHandler implements CommentStatusListener {
    public final CommentItemCell<Object> cell;

    public CommentSendHandler(CommentItemCell<Object> cell) {
        this.cell = cell;
    }

    @Override
    public final void onStatusChanged(Comment comment, int position, Aweme aweme) {
        // The callback's comment, position and aweme arguments are ignored; the cell's current
        // item and its source are sent instead. Nothing is sent without a context or a bound item.
        Context context = this.cell.itemView.getContext();
        if (context == null) return;
        CommentCellItem item = this.cell.getItem();
        if (item == null) return;
        ((CommentPublishViewModel) this.cell.publishViewModel.getValue())
            .sendComment(item.comment, item.itemState.source, context);
    }
}
