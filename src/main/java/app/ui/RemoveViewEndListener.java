/*
 * When an animation ends, detaches the stored animator's listeners and hides the board's previous
 * icon view. It then asks the board to show the subtitle for the given data.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class RemoveViewEndListener extends AnimationListenerBase {
    public final ObjectAnimator animator;
    public final RollingBoardView board;
    public final BoardDataNew data;

    public RemoveViewEndListener(ObjectAnimator animator, RollingBoardView board,
                                    BoardDataNew data) {
        this.animator = animator;
        this.board = board;
        this.data = data;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listeners first stops this listener from running again if the same animator
        // is started later.
        animator.removeAllListeners();
        ViewUtils2.setVisibilityGone(board.prevIconView, 8);
        RollingBoardView.showSubtitle(board, data);
    }
}
