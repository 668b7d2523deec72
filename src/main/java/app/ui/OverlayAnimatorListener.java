/*
 * Reacts to a poll sticker view's animation: for an opening run it notifies the poll listener at
 * start and runs the view's open-end handling when the run ends or is cancelled; closing runs
 * trigger nothing.
 */
package app.ui;

import android.animation.Animator;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {
    public final boolean animateIn;
    public final PollStickerView3 view;

    public OverlayAnimatorListener(boolean animateIn, PollStickerView3 view) {
        this.animateIn = animateIn;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (animateIn) {
            PollStickerView3.onOpenAnimationEnd(view);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (animateIn) {
            PollStickerView3.onOpenAnimationEnd(view);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (animateIn) {
            // The poll listener is optional; with none set, only the end handling runs.
            PollEventListener pollListener = view.pollListener;
            if (pollListener != null) {
                pollListener.onOpen();
            }
        }
    }
}
