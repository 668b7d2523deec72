/*
 * Routes the four Animator.AnimatorListener callbacks to static bodies chosen by caseIndex, which
 * is fixed at construction. Each body casts the captured target and argument to the types its case
 * expects. Only indices 0 to 3 have bodies, and any other index falls through every switch and
 * does nothing. Case 0 adds a view to a FeedBottomBannerView's contentContainer when the animation
 * ends, and case 1 hides and resets an OverlayViewHolder's views at the end. Case 2 restores an
 * icon on cancel, and case 3 schedules a DispatchRunnable on start. Each static body receives the
 * listener itself so it can read the captured fields.
 */
package Y;

import X.AnimatedBannerView;
import X.DispatchRunnable;
import X.IconState;
import X.OverlayViewHolder;
import X.ViewUtils5;
import X.VisibilityTracker;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener shared by several lambdas. The caseIndex picks which
 * callback bodies run; target and argument hold the values the lambda captured.
 */
public class BannerAnimatorListener implements Animator.AnimatorListener {
    /**
     * Chooses the static body for every callback. A value outside 0 to 3 matches no switch case,
     * so that instance ignores all four callbacks.
     */
    public final int caseIndex;

    /**
     * The runtime type depends on caseIndex: a FeedBottomBannerView for 0, a View for 1, an
     * ImageView for 2 and an AnimatedBannerView for 3. A mismatch throws ClassCastException only
     * when a callback that uses it fires.
     */
    public Object target;
    /**
     * Holds the View to add for case 0, an OverlayViewHolder for 1, an IconState for 2 and a
     * Function0 for 3. Both fields are public and mutable, so a callback reads whatever they hold
     * when it fires, not what was passed at construction.
     */
    public Object argument;

    /**
     * Stores the three values without checks, so a wrong type or a null only shows up later inside
     * the callback that casts it.
     */
    public BannerAnimatorListener(final Object target, final Object argument, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Cases 0, 1 and 3 ignore cancellation. Android still calls onAnimationEnd after
     * onAnimationCancel, so the end bodies of cases 0 and 1 run even for a cancelled animation.
     */
    public static final void onAnimationCancel$0(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$1(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 2 reads the current icon from the captured IconState and passes it with the ImageView
     * to ViewUtils5.setIcon. Its end body is empty, so this happens only when the animation is
     * cancelled, not when it finishes normally.
     */
    public static final void onAnimationCancel$2(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
        ViewUtils5.setIcon((ImageView)higherOrderLambda.target, ((IconState)higherOrderLambda.argument).getIcon());
    }

    public static final void onAnimationCancel$3(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * On end, the captured view is added to the banner's contentContainer. Android's
     * ViewGroup.addView throws IllegalStateException if the child already has a parent, so the
     * view must be unattached before this runs.
     */
    public static final void onAnimationEnd$0(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
        ((FeedBottomBannerView)higherOrderLambda.target).contentContainer.addView((View)higherOrderLambda.argument);
    }

    /**
     * Case 1 hides the target, stops any running property animations on both overlay views, hides
     * those views while reporting each change, and then calls reset on the holder. Either overlay
     * view may be null, and every step on it is skipped in that case.
     */
    public static final void onAnimationEnd$1(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
        // Passes 8, the Android GONE value, so the target takes no layout space afterwards.
        ViewUtils5.setVisibility(8, (View)higherOrderLambda.target);
        // Cancelling first stops an in-flight ViewPropertyAnimator on the child from changing its
        // properties after the child has been hidden below.
        final View primaryView = ((OverlayViewHolder)higherOrderLambda.argument).primaryView;
        if (primaryView != null) {
            final ViewPropertyAnimator propertyAnimator = primaryView.animate();
            if (propertyAnimator != null) {
                propertyAnimator.cancel();
            }
        }
        final View secondaryView = ((OverlayViewHolder)higherOrderLambda.argument).secondaryView;
        if (secondaryView != null) {
            final ViewPropertyAnimator propertyAnimator = secondaryView.animate();
            if (propertyAnimator != null) {
                propertyAnimator.cancel();
            }
        }
        // Hide both views and report the visibility change
        final View hiddenPrimary = ((OverlayViewHolder)higherOrderLambda.argument).primaryView;
        // Reads the old visibility before setting GONE so VisibilityTracker gets both values. For
        // example, a view that was visible reports the change 0 to 8.
        if (hiddenPrimary != null) {
            final int visibility = hiddenPrimary.getVisibility();
            hiddenPrimary.setVisibility(8);
            VisibilityTracker.onVisibilityChanged(visibility, 8, hiddenPrimary);
        }
        // Repeats the primary view's steps for the secondary view, with the same old-then-new
        // reporting.
        final View hiddenSecondary = ((OverlayViewHolder)higherOrderLambda.argument).secondaryView;
        if (hiddenSecondary != null) {
            final int visibility = hiddenSecondary.getVisibility();
            hiddenSecondary.setVisibility(8);
            VisibilityTracker.onVisibilityChanged(visibility, 8, hiddenSecondary);
        }
        ((OverlayViewHolder)higherOrderLambda.argument).reset();
    }

    public static final void onAnimationEnd$2(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationEnd$3(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$0(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$1(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$2(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$3(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationStart$0(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationStart$1(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationStart$2(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 3 acts when the animation starts. It wraps the captured Function0 in a DispatchRunnable
     * built with 69 and passes it, with the AnimatedBannerView and 184L, to
     * HandlerHook.viewPostDelay, so the function is not invoked directly inside this callback.
     */
    public static final void onAnimationStart$3(final BannerAnimatorListener higherOrderLambda, final Animator animator) {
        HandlerHook.viewPostDelay((AnimatedBannerView)higherOrderLambda.target, new DispatchRunnable((Function0)higherOrderLambda.argument, 69), 184L);
    }

    /**
     * Each callback switches on caseIndex and returns right after the matching body. Cases with
     * empty bodies still match, and unmatched indices leave the switch silently.
     */
    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.caseIndex) {
            case 0: {
                onAnimationCancel$0((BannerAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationCancel$1((BannerAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationCancel$2((BannerAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationCancel$3((BannerAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Only cases 0 and 1 do work here. Both also run after a cancel, because Android ends a
     * cancelled animator with this callback.
     */
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.caseIndex) {
            case 0: {
                onAnimationEnd$0((BannerAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationEnd$1((BannerAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationEnd$2((BannerAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationEnd$3((BannerAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Every repeat body is empty, so repeats cause no work for any case.
     */
    @Override
    public final void onAnimationRepeat(final Animator animator) {
        switch (this.caseIndex) {
            case 0: {
                onAnimationRepeat$0((BannerAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationRepeat$1((BannerAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationRepeat$2((BannerAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationRepeat$3((BannerAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Only case 3 acts on start. The other three start bodies are empty.
     */
    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.caseIndex) {
            case 0: {
                onAnimationStart$0((BannerAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationStart$1((BannerAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationStart$2((BannerAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationStart$3((BannerAnimatorListener)this, animator);
                return;
            }

        }
    }
}
