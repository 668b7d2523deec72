/*
 * Routes Android view-animation callbacks for five unrelated targets through one listener. The
 * constructor fixes kind and target, and each of onAnimationStart, onAnimationRepeat and
 * onAnimationEnd switches on kind to a static handler that casts target to the type that kind
 * expects. Kinds 1, 3 and 4 hide an onboarding-style view when its animation ends, stop its inner
 * animation views and then fire a config callback. Kind 2 keeps a running flag on a
 * JustWatchedView in step with start and end, and kind 0 stamps the current time on a repost input
 * fragment at end. Repeat callbacks do nothing for every kind.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.ss.android.ugc.aweme.upvote.detail.input.RepostInputFragment;

// One listener class for several targets; kind selects which handler runs.
public class AnimationEventListener implements Animation.AnimationListener {
    /**
     * Fixed at construction; a value outside 0 to 4 matches no case, so all three callbacks then
     * return without effect.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each handler casts it; a mismatched pair throws
     * ClassCastException only when the first callback fires.
     */
    public Object target;

    /**
     * Kind 1. The view is set to View.GONE (8) first, and the visibility before and after is
     * passed to AttachInfoRecomputeHelper. The inner animation is cancelled only if it is still
     * running, and the show callback is invoked last, when the view is already hidden.
     */
    public final static void onQueryViewAnimationEnd(final AnimationEventListener $this, final Animation animation) {
        final View onboardingQueryView = (OnboardingQueryView) $this.target;
        final int oldVisibility = onboardingQueryView.getVisibility();
        onboardingQueryView.setVisibility(8);
        AttachInfoRecomputeHelper.dispatchVisibilityChange(oldVisibility, 8, onboardingQueryView);
        if (((OnboardingQueryView) $this.target).animationView.isAnimating()) {
            ((OnboardingQueryView) $this.target).animationView.cancelAnimation();
        }
        ((OnboardingQueryView) $this.target).showConfig.callback.invoke();
    }

    /**
     * Kind 2. Pairs with onJustWatchedAnimationStart: the flag goes true when the animation starts
     * and back to false here when it ends.
     */
    public final static void onJustWatchedAnimationEnd(final AnimationEventListener $this, final Animation animation) {
        final JustWatchedView justWatchedView = (JustWatchedView) $this.target;
        justWatchedView.running = false;
    }

    /**
     * Kind 3. Same sequence as kind 1 for an OnboardingView: hide with GONE, report old and new
     * visibility, cancel the inner animation if running, then invoke showConfig's callback.
     */
    public final static void onOnboardingAnimationEnd(final AnimationEventListener $this, final Animation animation) {
        final View onboardingView = (OnboardingView) $this.target;
        final int oldVisibility = onboardingView.getVisibility();
        onboardingView.setVisibility(8);
        AttachInfoRecomputeHelper.dispatchVisibilityChange(oldVisibility, 8, onboardingView);
        if (((OnboardingView) $this.target).animationView.isAnimating()) {
            ((OnboardingView) $this.target).animationView.cancelAnimation();
        }
        ((OnboardingView) $this.target).showConfig.callback.invoke();
    }

    /**
     * Kind 4. Like kind 3, but the dual view has two inner animation views, each cancelled only if
     * it is still animating. It invokes dismissConfig's callback rather than showConfig's.
     */
    public final static void onDualViewAnimationEnd(final AnimationEventListener $this, final Animation animation) {
        final View onboardingDualView = (OnboardingDualView) $this.target;
        final int oldVisibility = onboardingDualView.getVisibility();
        onboardingDualView.setVisibility(8);
        AttachInfoRecomputeHelper.dispatchVisibilityChange(oldVisibility, 8, onboardingDualView);
        if (((OnboardingDualView) $this.target).animationView.isAnimating()) {
            ((OnboardingDualView) $this.target).animationView.cancelAnimation();
        }
        if (((OnboardingDualView) $this.target).secondAnimationView.isAnimating()) {
            ((OnboardingDualView) $this.target).secondAnimationView.cancelAnimation();
        }
        ((OnboardingDualView) $this.target).dismissConfig.callback.invoke();
    }

    /**
     * Empty, as are the other repeat handlers and the start handlers for kinds 0, 1, 3 and 4; only
     * kind 2 reacts to a start.
     */
    public final static void onQueryViewAnimationRepeat(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onJustWatchedAnimationRepeat(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onOnboardingAnimationRepeat(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onDualViewAnimationRepeat(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onQueryViewAnimationStart(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onJustWatchedAnimationStart(final AnimationEventListener $this, final Animation animation) {
        final JustWatchedView justWatchedView = (JustWatchedView) $this.target;
        justWatchedView.running = true;
    }

    public final static void onOnboardingAnimationStart(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onDualViewAnimationStart(final AnimationEventListener $this, final Animation animation) {
    }

    /**
     * Kind 0. The timestamp is read when the animation ends, so the fragment receives the
     * completion time rather than the start time.
     */
    public final static void onRepostAnimationEnd(final AnimationEventListener $this, final Animation animation) {
        ((RepostInputFragment) $this.target).updateTimestamp(System.currentTimeMillis());
    }

    public final static void onRepostAnimationRepeat(final AnimationEventListener $this, final Animation animation) {
    }

    public final static void onRepostAnimationStart(final AnimationEventListener $this, final Animation animation) {
    }

    /**
     * Nothing here checks that kind and target belong together; a wrong pairing fails later, at
     * the first callback that casts target.
     */
    public AnimationEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 0 is listed last but is matched like the rest; any other value returns without
        // calling a handler.
        switch (this.kind) {
            case 1:
                onQueryViewAnimationEnd(this, animation);
                return;
            case 2:
                onJustWatchedAnimationEnd(this, animation);
                return;
            case 3:
                onOnboardingAnimationEnd(this, animation);
                return;
            case 4:
                onDualViewAnimationEnd(this, animation);
                return;
            case 0:
                onRepostAnimationEnd(this, animation);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 1:
                onQueryViewAnimationRepeat(this, animation);
                return;
            case 2:
                onJustWatchedAnimationRepeat(this, animation);
                return;
            case 3:
                onOnboardingAnimationRepeat(this, animation);
                return;
            case 4:
                onDualViewAnimationRepeat(this, animation);
                return;
            case 0:
                onRepostAnimationRepeat(this, animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 1:
                onQueryViewAnimationStart(this, animation);
                return;
            case 2:
                onJustWatchedAnimationStart(this, animation);
                return;
            case 3:
                onOnboardingAnimationStart(this, animation);
                return;
            case 4:
                onDualViewAnimationStart(this, animation);
                return;
            case 0:
                onRepostAnimationStart(this, animation);
                return;
        }
    }
}
