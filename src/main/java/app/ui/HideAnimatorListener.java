/*
 * When the hide animation ends, sets the instant clone panel view and the root view to GONE (8),
 * skipping either one if it is null, and then runs the optional end callback.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAnimatorListener extends AnimationCallback3 {
    public final InstantClonePanelFragment panel;
    public final Function0<Unit> onEnd;

    public HideAnimatorListener(InstantClonePanelFragment panel, Function0<Unit> onEnd) {
        this.panel = panel;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View voicePanel = this.panel.instantClonePanel;
        if (voicePanel != null) {
            int fromVisibility = voicePanel.getVisibility();
            voicePanel.setVisibility(8);
            // The old and new visibility are passed so the helper can recompute after the direct
            // setVisibility call.
            AttachInfoRecomputeHelper.recompute(fromVisibility, 8, voicePanel);
        }
        ViewGroup rootView = this.panel.rootView;
        if (rootView != null) {
            ViewUtils5.setGroupVisibility(8, rootView);
        }

        // Runs only after both views are hidden, so the callback sees the final state.
        if (this.onEnd != null) {
            this.onEnd.invoke();
        }
    }
}
