/*
 * Registers three footer cell classes (status, fold and text) with the base cell registry. The
 * binding happens when onCreate runs, one bindCells call per class, in the order shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentFoldFooterCell;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentStatusFooterCell;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentTextFooterCell;

public final class BulletinCommentFooterCellRegistrar extends BaseCellRegistry {

    @Override
    public final void onCreate() {
        bindCells(BulletinCommentStatusFooterCell.class);
        bindCells(BulletinCommentFoldFooterCell.class);
        bindCells(BulletinCommentTextFooterCell.class);
    }
}
