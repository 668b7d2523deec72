/*
 * Reacts to adapter data changes for a CommentPowerListAssem. Structural changes (full change,
 * insert, remove, move) call its onScrollStateIdle, while range updates invalidate the matching
 * span of its view cache helper, if one exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

public final class CommentDataObserver extends BaseListener {

    public final CommentPowerListAssem commentList;

    @Override
    public final void onChanged() {
        this.commentList.onScrollStateIdle();
    }

    public CommentDataObserver(CommentPowerListAssem commentList) {
        this.commentList = commentList;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // The helper is read on each call because it may be absent; with none, changed ranges are
        // ignored.
        ViewCacheHelper viewCacheHelper = this.commentList.viewCacheHelper;
        if (viewCacheHelper != null) {
            viewCacheHelper.invalidateRange(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.commentList.onScrollStateIdle();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.commentList.onScrollStateIdle();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Delegates to the two-argument overload before invalidating the same range on the helper.
        onItemRangeChanged(positionStart,itemCount);
        ViewCacheHelper viewCacheHelper = this.commentList.viewCacheHelper;
        if (viewCacheHelper != null) {
            viewCacheHelper.invalidateRange(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        this.commentList.onScrollStateIdle();
    }
}
