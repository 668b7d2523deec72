/*
 * Keeps a comment list at its top when items are inserted at the start.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

public final class InsertScrollListener extends ListDataObserver {
    public final CommentPowerListAssem assem;

    public InsertScrollListener(CommentPowerListAssem commentPowerListAssem) {
        this.assem = commentPowerListAssem;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        // The built text is discarded.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("CommonOnPowerPageListener onItemRangeInserted ")
                .append(i).append(' ').append(i2));
        // Only an insert at position 0 scrolls to the top; later inserts leave the scroll position
        // unchanged.
        if (i == 0) {
            this.assem.getRecyclerView().scrollToPosition(0);
        }
    }
}
