/*
 * Result callback that applies each animated value to the mention list view's bottom margin and
 * then requests a relayout, so the list moves as the animation advances.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.business.comment.assem.CommentMentionPanelAssem;

public final class CommentMentionMarginListener<T> implements ResultCallback {
    public final CommentMentionPanelAssem assem;

    public CommentMentionMarginListener(CommentMentionPanelAssem commentMentionPanelAssem) {
        this.assem = commentMentionPanelAssem;
    }

    @Override
    public final void onResult(Object obj) {
        // The value is truncated to int, so 12.8 becomes a 12 pixel margin. The argument must be
        // an AnimatedFraction or the cast throws.
        AnimatedFraction animatedFraction = (AnimatedFraction) obj;
        ViewGroup.LayoutParams layoutParams = this.assem.getMentionListView().getLayoutParams();
        // Params that are not margin params keep their margins, but requestLayout still runs.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = (int) animatedFraction.getValue();
            }
        }
        this.assem.getMentionListView().requestLayout();
    }
}
