/*
 * Shows or hides a child view by animating its alpha and both scales between 0 and 1 over 300 ms,
 * driving an AnimatorSet supplied by the caller, such as one of the three this view holds. When
 * the target has not been laid out yet, the work goes to OverlayLayoutListener, which builds the
 * same animation after the next layout pass.
 */
package app.ui;

import lambdas.SharedAnimatorListenerAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

public class AnimatedOverlayView extends FrameLayout {
    /**
     * Each set is created once and reused across calls, so it keeps the child animators it got on
     * its first run.
     */
    public final AnimatorSet showAnimator;
    public final AnimatorSet hideAnimator;
    public final AnimatorSet fadeAnimator;
    public View contentView;
    public View titleView;
    public View subtitleView;
    public View closeView;
    public ImageView imageView;
    public ObservableState3<StickerDeleteModel> stateSource;
    public LifecycleOwner lifecycleOwner;

    public AnimatedOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.showAnimator = new AnimatorSet();
        this.hideAnimator = new AnimatorSet();
        this.fadeAnimator = new AnimatorSet();
    }

    public final void animateOverlay(View target, boolean show, AnimatorSet animatorSet) {
        // Ending the set first settles any run still in progress at its final values before the
        // new direction starts.
        animatorSet.end();

        if (show) {
            // A show makes the target visible first so the fade and growth from 0 can be seen; a
            // hide leaves visibility unchanged here.
            ViewUtils5.setVisibility(View.VISIBLE, target);
        }

        if (target.isLaidOut() && !target.isLayoutRequested()) {
            // All three properties share one range, for example 0 to 1 on show and 1 to 0 on hide,
            // which is why giving every child of a reused set the alpha values is also right for
            // the scales.
            float fromAlpha = show ? 0f : 1f;
            float toAlpha = show ? 1f : 0f;
            float fromScaleX = show ? 0f : 1f;
            float toScaleX = show ? 1f : 0f;
            float fromScaleY = show ? 0f : 1f;
            float toScaleY = show ? 1f : 0f;

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", fromScaleX, toScaleX);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", fromScaleY, toScaleY);

            animatorSet.setDuration(300L);
            // A set that already holds the animators from an earlier run gets their values updated
            // instead of receiving another group of animators.
            AnimatorSet.Builder builder1 = animatorSet.getChildAnimations().isEmpty()
                ? animatorSet.play(alphaAnimator) : null;
            if (builder1 == null) {
                for (Animator child : animatorSet.getChildAnimations()) {
                    if (child instanceof ObjectAnimator) {
                        ((ObjectAnimator) child).setFloatValues(fromAlpha, toAlpha);
                    }
                }
            }
            if (builder1 != null) {
                AnimatorSet.Builder builder2 = builder1.with(scaleXAnimator);
                if (builder2 != null) {
                    builder2.with(scaleYAnimator);
                }
            }
            // Dropping earlier listeners keeps only this run's listener, whose arguments carry the
            // new direction.
            animatorSet.removeAllListeners();
            animatorSet.addListener(new SharedAnimatorListenerAdapter(show, target, this, 1));

            animatorSet.start();
        } else {
            // Not laid out yet: start the animation once layout has happened
            target.addOnLayoutChangeListener(new OverlayLayoutListener(target, show, animatorSet, this));
        }
    }
}
