/*
 * A frame layout whose hide animation slides the view left by half its icon size after a
 * ten-second wait. startHideAnimation stores the running animator so onDetachedFromWindow can
 * cancel it, and the click listener is only held in a field here.
 */
package app.ui;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import lambdas.IndexedRunnable;

public final class AiAssistanceEntranceView extends FrameLayout {
    public ViewPropertyAnimator animator;
    public AiAssistanceClickListener clickListener;
    public boolean isHidden;
    public int paddingDp = 48;
    public int iconSizeDp = 48;

    public AiAssistanceEntranceView(Context icon) {
        super(icon, null, 0);
    }

    public final void startHideAnimation() {
        ViewPropertyAnimator hideAnimator = animate();
        hideAnimator.setStartDelay(10000L);
        hideAnimator.setDuration(200L);
        // Negative, so the view moves left; with the default iconSizeDp of 48 it moves by half of
        // DpConverter2's result for 48.
        hideAnimator.translationX(-(DpConverter2.dpToPx(this.iconSizeDp) / 2.0f));
        hideAnimator.withEndAction(new IndexedRunnable(this, 203));
        this.animator = hideAnimator;
        if (hideAnimator != null) {
            hideAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        // Cancelling stops a pending delayed hide from running its end action after the view is
        // gone, and clearing the field lets a later startHideAnimation start fresh.
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.cancel();
        }
        this.animator = null;
    }

    public final void setOnAiAssistanceEntranceViewClickListener(AiAssistanceClickListener listener) {
        this.clickListener = listener;
    }
}
