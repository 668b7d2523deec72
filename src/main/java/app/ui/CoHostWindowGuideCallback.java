/*
 * Drives the anchor info view of a CoHostWindowView through a follow guide: onStart fades it out
 * over 150 ms, onFinish fades it back in over 150 ms, and onFail cancels any running fade and
 * forces the view fully opaque and visible. Each fade stores its AnimatorSet in
 * window.anchorInfoAnimator so that onFail can cancel it. With a null window every callback only
 * logs.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class CoHostWindowGuideCallback implements CoHostFollowGuideCallback {
    public final CoHostWindowView window;

    @Override
    public final void onFinish() {
        Logger20.info("MultiCoHostWidget", "coHostWindowAnchorInfoCallback onFinish");
        CoHostWindowView window = this.window;
        if (window != null) {
            Logger20.info("CoHostWindowView", "onCoHostFollowGuideEnd");
            Logger20.debug("CoHostWindowView", "onCoHostFollowGuideStart, viewAnchorInfo alpha from 0 to 1");
            ObjectAnimator animator = ObjectAnimator.ofFloat(window.getViewAnchorInfo(), View.ALPHA, 0.0F, 1.0F);
            animator.setDuration(150L);
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.start();
            // Kept on the window so a later onFail can cancel this fade before it restores alpha.
            window.anchorInfoAnimator = set;
        }
    }

    @Override
    public final void onFail() {
        Logger20.info("MultiCoHostWidget", "coHostWindowAnchorInfoCallback onFail");
        CoHostWindowView window = this.window;
        if (window != null) {
            Logger20.debug("CoHostWindowView", "onCoHostFollowGuideFailed,  viewAnchorInfo.visibility = View.VISIBLE");
            // Cancelling first stops a running fade-out from overriding the alpha set on the next
            // line.
            if (window.anchorInfoAnimator != null) {
                window.anchorInfoAnimator.cancel();
            }
            window.getViewAnchorInfo().setAlpha(1.0F);
            // Visibility 0 is View.VISIBLE, so the view is shown even if it had been hidden.
            ViewUtils5.applyVisibility(0, window.getViewAnchorInfo());
            Logger20.error("jdoe", "viewAnchorInfo.setVisible alpha to 1 2 ");
        }
    }

    @Override
    public final void onStart() {
        Logger20.info("MultiCoHostWidget", "coHostWindowAnchorInfoCallback onStart");
        CoHostWindowView window = this.window;
        if (window != null) {
            Logger20.debug("CoHostWindowView", "onCoHostFollowGuideStart, viewAnchorInfo alpha from 1 to 0");
            // The reverse of onFinish: alpha goes from 1 to 0, so the view stays laid out and only
            // turns transparent.
            ObjectAnimator animator = ObjectAnimator.ofFloat(window.getViewAnchorInfo(), View.ALPHA, 1.0F, 0.0F);
            animator.setDuration(150L);
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.start();
            window.anchorInfoAnimator = set;
        }
    }

    public CoHostWindowGuideCallback(CoHostWindowView window) {
        this.window = window;
    }
}
