/*
 * Registers the comment sheet cell and the more cell with the base cell registry when onCreate
 * runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentMoreCell;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentSheetCell;

public final class BulletinCommentSheetCellRegistrar extends BaseCellRegistry {

    @Override
    public final void onCreate() {
        bindCells(BulletinCommentSheetCell.class);
        bindCells(BulletinCommentMoreCell.class);
    }
}
