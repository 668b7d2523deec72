/*
 * When an animation ends, sets the settings container and the root view to GONE (8), skipping
 * either one if it is null, and then invokes the optional end callback.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideGoneAnimatorListener extends AnimationCallback3 {
    public final InstantClonePanelFragment panel;
    public final Function0<Unit> onEnd;

    public HideGoneAnimatorListener(InstantClonePanelFragment panel, Function0<Unit> onEnd) {
        this.panel = panel;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View settingsContainer = this.panel.settingsContainer;
        if (settingsContainer != null) {
            ViewUtils5.setViewVisibility(8, settingsContainer);
        }
        ViewGroup rootView = this.panel.rootView;
        if (rootView != null) {
            ViewUtils5.setGroupVisibility(8, rootView);
        }

        // Invoked last, so the callback observes both views already gone.
        if (this.onEnd != null) {
            this.onEnd.invoke();
        }
    }
}
