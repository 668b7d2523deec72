/*
 * Animation callback for the text-to-image edit scene that sets a target view's visibility when
 * the animation starts. On each frame it fades chrome views out as the animated value rises.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.tiktok.lite.R;

public final class AlphaAnimationListener2 implements MotionCallback {
    public final TextToImageEditScene2 scene;
    public final View targetView;
    public final int targetState;

    public AlphaAnimationListener2(TextToImageEditScene2 textToImageEditScene2, View view, int i) {
        this.scene = textToImageEditScene2;
        this.targetView = view;
        this.targetState = i;
    }

    @Override // app.ui.MotionCallback
    public final void onAnimationStart(AnimatedFraction animationPlayer) {
        View view = this.targetView;
        // A targetState of 0 passes 8, and any other value passes 0; these match View.GONE and
        // View.VISIBLE.
        ViewUtils5.setVisibility(this.targetState == 0 ? 8 : 0, view);
    }

    @Override // app.ui.MotionCallback
    public final void onAnimationUpdate(AnimatedFraction animationPlayer) {
        float value = animationPlayer.getValue();
        View view2 = this.scene.secondActionButton;
        // The fade applies to the button's container, not the button. It is skipped when the
        // button is null or its parent is not a View.
        ViewParent parent = view2 != null ? view2.getParent() : null;
        View view3 = parent instanceof View ? (View) parent : null;
        if (view3 != null) {
            // Alpha is the inverse of progress: a value of 0.25 gives an alpha of 0.75, and 1
            // hides the view fully.
            ViewUtils5.setAlpha(view3, 1 - value);
        }
        // The view with id hrq fades only while the secondary config is off, and only if the
        // activity has it.
        if (!IntConfigLevels522.isSecondaryOn()) {
            View view = this.scene.getActivity().findViewById(R.id.hrq);
            if (view != null) {
                ViewUtils5.setAlpha(view, 1 - value);
            }
        }
    }
}
