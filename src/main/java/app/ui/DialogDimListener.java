/*
 * Works as one animation callback whose behavior is chosen by kind, with target cast to a
 * different type for each kind. Kind 0 sets a SheetDialog's window dim on every frame and finishes
 * its dismissal at the end. Kind 1 hides a StickerTrayComponent's view, and kinds 2 and 3 start a
 * MotionController's motion with false and with true. Kinds 1 to 3 act only when the animation
 * ends. A target of the wrong type for its kind fails with ClassCastException when the callback
 * fires.
 */
package app.ui;

import android.view.View;
import android.view.Window;

public class DialogDimListener implements MotionCallback {
    /**
     * Fixed at construction; values outside 0 to 3 make both callbacks do nothing.
     */
    public final int kind;

    public Object target;

    public DialogDimListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets dismissRequested before calling finishDismiss, so the dismissal runs with the flag
     * already set.
     */
    public static final void markDialogDismissed(DialogDimListener $this, AnimatedValue animation) {
        ((SheetDialog) $this.target).dismissRequested = true;
        ((SheetDialog) $this.target).finishDismiss();
    }

    public static final void onUpdateNoOp(DialogDimListener $this, AnimatedValue animation) {
    }

    public static final void hideHolderView(DialogDimListener $this, AnimatedValue animation) {
        ViewUtils5.setVisibility(8, ((StickerTrayComponent) $this.target).mView);
    }

    public static final void hideViewState(DialogDimListener $this, AnimatedValue animation) {
        ((MotionController) $this.target).startMotion(false);
    }

    public static final void onUpdateNoOpAlt(DialogDimListener $this, AnimatedValue animation) {
    }

    public static final void showViewState(DialogDimListener $this, AnimatedValue animation) {
        ((MotionController) $this.target).startMotion(true);
    }

    public static final void onUpdateNoOpAlt2(DialogDimListener $this, AnimatedValue animation) {
    }

    /**
     * Halves the animated value so the dim reaches at most half: an animated value of 1.0 gives a
     * dim amount of 0.5, and 0.4 gives 0.2.
     */
    public static final void applyDimAmount(DialogDimListener $this, AnimatedValue animation) {
        Window window = ((SheetDialog) $this.target).getWindow();
        View decorView = null;
        if (window != null) {
            decorView = window.getDecorView();
        }

        float value = animation.getValue() * 0.5f;
        // Skips the frame when the dialog has no window or its decor view is not attached, so
        // frames that arrive after the window goes away change nothing.
        if (((SheetDialog) $this.target).getWindow() != null && decorView != null && decorView.isAttachedToWindow()) {
            Window window2 = ((SheetDialog) $this.target).getWindow();
            if (window2 != null) {
                window2.setDimAmount(value);
            }
        }
    }

    @Override
    public final void onAnimationUpdate(AnimatedValue animation) {
        switch (this.kind) {
            case 0: applyDimAmount((DialogDimListener) this, animation); return;
            case 1: onUpdateNoOp((DialogDimListener) this, animation); return;
            case 2: onUpdateNoOpAlt((DialogDimListener) this, animation); return;
            case 3: onUpdateNoOpAlt2((DialogDimListener) this, animation); return;
            default: return;
        }
    }

    @Override
    public final void onAnimationEnd(AnimatedValue animation) {
        switch (this.kind) {
            case 0: markDialogDismissed((DialogDimListener) this, animation); return;
            case 1: hideHolderView((DialogDimListener) this, animation); return;
            case 2: hideViewState((DialogDimListener) this, animation); return;
            case 3: showViewState((DialogDimListener) this, animation); return;
            default: return;
        }
    }
}
