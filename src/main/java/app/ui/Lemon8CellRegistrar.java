/*
 * Registers the four Lemon8 comment cell classes, with no setting checks, when the registry is
 * created.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentCountCell;
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentItemCell;
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentMoreItemCell;
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentSecondaryItemCell;

public final class Lemon8CellRegistrar extends BaseCellRegistry {
    @Override
    public void onCreate() {
        bindCells(
                Lemon8CommentItemCell.class,
                Lemon8CommentSecondaryItemCell.class,
                Lemon8CommentMoreItemCell.class,
                Lemon8CommentCountCell.class
        );
    }
}
