/*
 * Ends a height animation started by SearchCardScrollController.animateHeight: it reports full
 * progress to the controller, then posts a runnable carrying the target height, controller and
 * layout through HandlerHook.viewPost. Android calls onAnimationEnd after a cancel as well, so a
 * cancelled animation takes this path too.
 */
package app.ui;

import Y.ARunnableS15S0201000_9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class AnimationEndNotifier extends AnimatorListenerAdapter {
    public final SearchCardScrollController controller;
    public final MaxHeightConstraintLayout layout;
    public final int targetHeight;

    public AnimationEndNotifier(SearchCardScrollController controller, MaxHeightConstraintLayout layout, int targetHeight) {
        this.controller = controller;
        this.layout = layout;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // notifyProgress clamps to 0..1, so 1.0f arrives unchanged; if the controller has no
        // progress listener, nothing is sent.
        this.controller.notifyProgress(1.0f);
        MaxHeightConstraintLayout layoutView = this.layout;
        SearchCardScrollController scrollController = this.controller;
        int currentTargetHeight = this.targetHeight;

        HandlerHook.viewPost(layoutView, new ARunnableS15S0201000_9(currentTargetHeight, scrollController, layoutView, 9));
    }
}
