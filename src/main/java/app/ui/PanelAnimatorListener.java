/*
 * Drives the upvote panel's resize animation. On each frame it sets the fragment's root view
 * height to the animated value. It also passes that value minus a fixed base offset as a padding
 * argument to the bottom layout. Start events are ignored.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment;

public final class PanelAnimatorListener implements MotionCallback {
    public final int baseOffset;
    public final UpvotePanelFragment panelFragment;

    public PanelAnimatorListener(UpvotePanelFragment fragment, int offset) {
        this.panelFragment = fragment;
        this.baseOffset = offset;
    }

    @Override
    public void onAnimationStart(AnimatedFraction animatedFraction) {
    }

    @Override
    public void onAnimationUpdate(AnimatedFraction animatedFraction) {
        float value = animatedFraction.getValue();
        View view = this.panelFragment.getView();
        // The view is null when the fragment has none, so the height step is skipped while the
        // padding step still runs.
        if (view != null) {
            ViewHeightUtils2.setViewHeight((int) value, view);
        }
        FrameLayout frameLayout = this.panelFragment.bottomLayout;
        if (frameLayout != null) {
            // Subtraction happens before truncation: a value of 600.7 with baseOffset 200 gives
            // padding 400.
            RtlUtils4.applyPadding(frameLayout, null, null, null, (int) (value - this.baseOffset), false, 23);
        }
    }
}
