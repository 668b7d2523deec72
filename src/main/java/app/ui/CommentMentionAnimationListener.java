/*
 * Animator listener that keeps the mention list view's visibility in step with a show or hide
 * animation of a CommentMentionPanelAssem. The view is made visible when the animation starts. For
 * a hide animation (isShown false), it is set to gone once the animation ends or is cancelled, so
 * a cancelled hide still leaves it hidden.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.aweme.business.comment.assem.CommentMentionPanelAssem;

public final class CommentMentionAnimationListener implements Animator.AnimatorListener {
    public final CommentMentionPanelAssem assem;
    public final boolean isShown;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.assem.getClass();
        this.assem.getClass();
        if (!this.isShown) {
            ViewUtils.setVisibility(8, this.assem.getMentionListView());
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.assem.getClass();
        this.assem.getClass();
        if (!this.isShown) {
            ViewUtils.setVisibility(8, this.assem.getMentionListView());
        }
    }

    /**
     * Visible at start in both directions, so a hide animation stays on screen while it plays. 0
     * is the value of View.VISIBLE and 8 of View.GONE.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setVisibility(0, this.assem.getMentionListView());
        if (!this.isShown) {
            this.assem.getClass();
        }
        this.assem.getClass();
    }

    public CommentMentionAnimationListener(CommentMentionPanelAssem commentMentionPanelAssem, boolean z) {
        this.assem = commentMentionPanelAssem;
        this.isShown = z;
    }
}
