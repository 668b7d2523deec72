/*
 * Handles two animated views, chosen by type. Type 0 finishes or cancels a lyrics scroll, and
 * index is the line to show. Type 1, when its animation starts, plays a scale animation on a task
 * view's progress text plus animations on two progress bars. Type 2 is the listener type 1
 * attaches to that scale set: at its start it reports completion and at its end it reports index
 * to the view's callback. target holds the view in every case.
 */
package Y;

import app.ui.IncentiveCallback;
import app.ui.InterpolatorFactory3;
import app.ui.LyricsView2;
import app.ui.ScalableTextView2;
import app.ui.TaskProgressView2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.widget.ProgressBar;

public class ALAdapterS8S0101000_34 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs.
    public final int type;
    public int index;
    public Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only type 0 handles cancel, clearing the in-scroll flag; its end handler clears the same
        // flag.
        if (this.type != 0) {
            super.onAnimationCancel(animator);
        } else {
            onAnimationCancel$0(this, animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 2:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                onAnimationStart$0(this, animator);
                return;
            case 2:
                onAnimationStart$1(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public ALAdapterS8S0101000_34(Object obj, int i, int i2) {
        super();
        this.type = i2;
        this.target = obj;
        this.index = i;
    }

    public static final void onAnimationCancel$0(ALAdapterS8S0101000_34 aLAdapterS8S0101000_34, Animator animator) {
        ((LyricsView2) aLAdapterS8S0101000_34.target).setInScroll(false);
    }

    public static final void onAnimationEnd$0(ALAdapterS8S0101000_34 aLAdapterS8S0101000_34, Animator animator) {
        ((LyricsView2) aLAdapterS8S0101000_34.target).setAnimationY(0);
        ((LyricsView2) aLAdapterS8S0101000_34.target).setAnimating(false);
        ((LyricsView2) aLAdapterS8S0101000_34.target).setCurShowIndex(aLAdapterS8S0101000_34.index);
        ((LyricsView2) aLAdapterS8S0101000_34.target).setInScroll(false);
        // Only the rect's left edge is reset; the invalidate that follows requests a redraw once
        // all the state above is reset.
        RectF rectF = ((LyricsView2) aLAdapterS8S0101000_34.target).getDynamicRectF();
        rectF.left = 0.0f;
        ((LyricsView2) aLAdapterS8S0101000_34.target).invalidate();
    }

    public static final void onAnimationEnd$1(ALAdapterS8S0101000_34 aLAdapterS8S0101000_34, Animator animator) {
        // The callback is optional; with none set, the end of the animation reports nothing.
        IncentiveCallback first = ((TaskProgressView2) aLAdapterS8S0101000_34.target).callback;
        if (first != null) {
            first.onTaskAdvanced(aLAdapterS8S0101000_34.index);
        }
    }

    public static final void onAnimationStart$0(ALAdapterS8S0101000_34 aLAdapterS8S0101000_34, Animator animator) {
        aLAdapterS8S0101000_34.super$onAnimationStart(animator);
        TaskProgressView2 taskView = (TaskProgressView2) aLAdapterS8S0101000_34.target;
        int i = aLAdapterS8S0101000_34.index;
        ScalableTextView2 progressText = taskView.progressTextView;
        // Without the text view the scale animation is skipped, but the bar animations below still
        // run.
        if (progressText != null) {
            // Six animators play together and start delays stagger them into phases: 0–230 ms
            // grows 1.0 to 1.5, it holds until 610 ms, 610–780 ms shrinks to 0.75, and 780–1110 ms
            // settles at 1.0. X and Y share each phase so the text scales evenly.
            ObjectAnimator firstAnim = ObjectAnimator.ofFloat(progressText, View.SCALE_X, new float[]{1.0f, 1.5f});
            firstAnim.setDuration(230L);
            firstAnim.setInterpolator(InterpolatorFactory3.getInterpolator());
            ObjectAnimator firstAnim2 = ObjectAnimator.ofFloat(progressText, View.SCALE_Y, new float[]{1.0f, 1.5f});
            firstAnim2.setDuration(230L);
            firstAnim2.setInterpolator(InterpolatorFactory3.getInterpolator());
            ObjectAnimator secondAnim = ObjectAnimator.ofFloat(progressText, View.SCALE_X, new float[]{1.5f, 0.75f});
            secondAnim.setDuration(170L);
            secondAnim.setStartDelay(610L);
            secondAnim.setInterpolator(InterpolatorFactory3.getInterpolator());
            ObjectAnimator secondAnim2 = ObjectAnimator.ofFloat(progressText, View.SCALE_Y, new float[]{1.5f, 0.75f});
            secondAnim2.setDuration(170L);
            secondAnim2.setStartDelay(610L);
            secondAnim2.setInterpolator(InterpolatorFactory3.getInterpolator());
            ObjectAnimator thirdAnim = ObjectAnimator.ofFloat(progressText, View.SCALE_X, new float[]{0.75f, 1.0f});
            thirdAnim.setDuration(330L);
            thirdAnim.setStartDelay(780L);
            thirdAnim.setInterpolator(InterpolatorFactory3.getInterpolator());
            ObjectAnimator thirdAnim2 = ObjectAnimator.ofFloat(progressText, View.SCALE_Y, new float[]{0.75f, 1.0f});
            thirdAnim2.setDuration(330L);
            thirdAnim2.setStartDelay(780L);
            thirdAnim2.setInterpolator(InterpolatorFactory3.getInterpolator());
            // The set is stored on the view before it is used, and the null checks below read it
            // back from that field.
            AnimatorSet animatorSet = new AnimatorSet();
            taskView.animatorSet = animatorSet;
            animatorSet.playTogether(new Animator[]{firstAnim, firstAnim2, secondAnim, secondAnim2, thirdAnim, thirdAnim2});
            AnimatorSet animatorSet2 = taskView.animatorSet;
            if (animatorSet2 != null) {
                // Attaches a type 2 listener with the same view and index, so the set's start
                // reports completion and its end reports the index.
                animatorSet2.addListener(new ALAdapterS8S0101000_34(taskView, i, 2));
            }
            AnimatorSet animatorSet3 = taskView.animatorSet;
            if (animatorSet3 != null) {
                animatorSet3.start();
            }
        }
        TaskProgressView2 taskView2 = (TaskProgressView2) aLAdapterS8S0101000_34.target;
        ProgressBar progressBar = taskView2.progressBar;
        // Both bars must exist; if either one is missing, neither bar animates.
        if (progressBar != null) {
            ProgressBar secondProgressBar = taskView2.secondProgressBar;
            if (secondProgressBar != null) {
                AnimatorSet leftAnimator = TaskProgressView2.createBarAnimator(progressBar);
                AnimatorSet rightAnimator = TaskProgressView2.createBarAnimator(secondProgressBar);
                // Only the left animator gets a listener; the right one runs without one.
                leftAnimator.addListener(new ALAdapterS28S0100000_34(taskView2, 31));
                leftAnimator.start();
                rightAnimator.start();
            }
        }
    }

    public static final void onAnimationStart$1(ALAdapterS8S0101000_34 aLAdapterS8S0101000_34, Animator animator) {
        aLAdapterS8S0101000_34.super$onAnimationStart(animator);
        // Completion is reported when the scale set starts, not when it finishes; the end handler
        // reports the index later.
        IncentiveCallback first = ((TaskProgressView2) aLAdapterS8S0101000_34.target).callback;
        if (first != null) {
            first.onComplete();
        }
    }

    /**
     * Static handlers cannot call super, so this gives them a path to the inherited start
     * callback.
     */
    private void super$onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
