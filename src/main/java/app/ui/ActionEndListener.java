/*
 * When an animation ends, this listener applies the data's icon resource to the board's main icon
 * if one is set. It then resets that icon's horizontal offset and hides the board's hidden icon
 * view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class ActionEndListener extends AnimationListenerBase {
    public final ObjectAnimator animator;
    public final BoardDataNew data;
    public final RollingBoardView board;

    public ActionEndListener(ObjectAnimator animator, RollingBoardView board,
                                 BoardDataNew data) {
        this.animator = animator;
        this.data = data;
        this.board = board;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Drops every listener from the stored animator, including this one if it is attached
        // there, so a later run of that animator won't repeat these steps.
        animator.removeAllListeners();
        IconResource2 ir = data.iconResource;
        if (ir != null) {
            board.applyIcon(board.iconView, ir);
        }
        ViewUtils2.setTranslationX(board.iconView, 0.0f);
        // 8 matches View.GONE, so the view takes no layout space.
        ViewUtils2.setViewVisibility(board.hiddenIconView, 8);
    }
}
