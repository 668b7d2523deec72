/*
 * Registers the cell classes for the comment list when the registry is created, adding some only
 * when a setting allows. It also lets callers clear the list's data.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.cla.CommentTranslationCTABannerCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentIntentionItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentLynxCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentMoreItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentSecondaryItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.NoPermissionVideoCommentItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PostModeHeaderCommentCountCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.ReviewFilteredCommentsCell;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;

public final class CommentCellRegistrar extends BaseCellRegistry {
    @Override
    public void onCreate() {
        // The commerce comment cell class is looked up from the service manager each time, so that
        // service must be available when onCreate runs.
        bindCells(
                CommentItemCell.class,
                CommentSecondaryItemCell.class,
                CommentMoreItemCell.class,
                NoPermissionVideoCommentItemCell.class,
                ServiceManager.get().getService(ICommerceService.class)
                        .getCommentCellService().getCellClass(),
                CommentLynxCell.class,
                PostModeHeaderCommentCountCell.class,
                CommentTranslationCTABannerCell.class
        );
        // The review-filtered cell is bound only while the review refactor setting is off.
        if (!ReviewRefactorSetting.isEnabled()) {
            bindCells(ReviewFilteredCommentsCell.class);
        }
        // The intention cell is bound only while its setting is on.
        if (CommentIntentionSetting.isEnabled()) {
            bindCells(CommentIntentionItemCell.class);
        }
    }

    public void resetCellState() {
        // Replaces the list data with the shared empty item set, passing null as the second
        // argument.
        dataSource.setData(EmptyItems.INSTANCE, null);
    }
}
