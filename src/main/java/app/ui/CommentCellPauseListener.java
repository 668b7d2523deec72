/*
 * When an animator on a comment cell pauses, this listener returns the cell to its resting state.
 * It turns hate-hide off on the digg controller, sets the author animation view to 8 (View.GONE's
 * value), has the animator holder restore the saved views and clears the Lottie animation. Each
 * step but the last is skipped when its part is null, and resuming does nothing.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

public final class CommentCellPauseListener implements Animator.AnimatorPauseListener {
    public final BaseCommentCell<BaseCommentItem> cell;

    @Override
    public final void onAnimationResume(Animator animator) {
    }

    public CommentCellPauseListener(BaseCommentCell<BaseCommentItem> baseCommentCell) {
        this.cell = baseCommentCell;
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        CommentDiggController commentDiggController = this.cell.actionPresenter;
        if (commentDiggController != null) {
            commentDiggController.setHateHideWhenAnimation(false);
        }
        CommentAnimationView animationView = this.cell.authorHelper;
        if (animationView != null) {
            ViewUtils5.applyVisibility(8, animationView);
        }
        AnimatorHolder6 animatorHolder6 = this.cell.animatorHolder;
        if (animatorHolder6 != null) {
            // Gets the cell's views, the saved hidden visibilities and the empty-content check, so
            // it can put each view back.
            animatorHolder6.restoreState(this.cell.actionPresenter, this.cell.itemView, this.cell.likeView, this.cell.hiddenVisibilities, this.cell.replyView, this.cell.hateText, this.cell.isContentEmpty());
        }
        this.cell.clearLottieAnimation();
    }
}
