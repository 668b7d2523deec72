/*
 * Share view actions for a repost channel cell: clicking any item tells the cell's share view
 * model that the share finished, while tab changes and runOnReady blocks are ignored, so the block
 * never runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostChannelShareCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepostChannelShareCallback implements ShareViewActions {
    public final RepostChannelShareCell cell;

    public RepostChannelShareCallback(RepostChannelShareCell cell) {
        this.cell = cell;
    }

    @Override
    public void onTabChanged(int index) {

    }

    @Override
    public void runOnReady(Function0<Unit> block) {

    }

    @Override
    public void onItemClick(SheetState8 item) {
        cell.getShareViewModel().onShareFinished();
    }
}
