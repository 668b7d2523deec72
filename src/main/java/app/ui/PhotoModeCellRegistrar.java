/*
 * Registers the three inner-flow comment cell classes used in photo mode, with no setting checks,
 * when the registry is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.photomode.innerflow.comment.list.PhotoModeInnerFlowCommentItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.photomode.innerflow.comment.list.PhotoModeInnerFlowCommentMoreItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.photomode.innerflow.comment.list.PhotoModeInnerFlowCommentSecondaryItemCell;

/**
 * 用于加载photo mode中依赖到的cell
 */
public final class PhotoModeCellRegistrar extends BaseCellRegistry {
    /**
     * Each class is bound in its own call, in the order comment, reply, then more replies.
     */
    @Override
    public void onCreate() {
        // 内流评论cell
        bindCells(PhotoModeInnerFlowCommentItemCell.class);

        // 内流评论回复cell
        bindCells(PhotoModeInnerFlowCommentSecondaryItemCell.class);

        // 内流评论更多回复cell
        bindCells(PhotoModeInnerFlowCommentMoreItemCell.class);
    }
}
