/*
 * Dispatches Animator.AnimatorListener callbacks to one of six behaviours chosen by
 * $switching_field, casting first and second to the types each one needs. Behaviour 0 hides an
 * AnimatedView and zeroes a sibling's end margin on cancel. Behaviour 1 cancels an ObjectAnimator
 * on repeat when a RecordTrashBinAssem is hovered or its UI state is not visible, and 2 starts two
 * ObjectAnimators together 100 ms after an end. Behaviour 3 shows a TextView at alpha 0 on start
 * and sets alpha 1 on end; 4 runs one Function0 on end and another on cancel; 5 posts a delayed
 * SwitchRunnable3 on start. Selector values outside 0 to 5 do nothing.
 */
package Y;

import X.RecordTrashBinUiState;
import X.AssemConfigAccessor;
import X.FeedItemView;
import X.AnimatedView;
import X.ViewUtils5;
import X.AttachInfoRecomputeHelper;
import X.ScalableTextView2;
import X.ViewAttachTracker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem;

import kotlin.jvm.functions.Function0;

public class SwitchAnimatorListener3 implements Animator.AnimatorListener {
    public final int $switching_field;
    public Object first;
    public Object second;

    /**
     * General constructor: first, second, then the selector as the last int.
     */
    public SwitchAnimatorListener3(Object obj, Object obj2, int i) {
        this.$switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores textView as first and feedItemView as second, the types behaviour 3 casts to, and
     * takes the last int as the selector.
     */
    public SwitchAnimatorListener3(TextView textView, FeedItemView feedItemView, TextView textView2, int i, int i2, int i3) {
        this.$switching_field = i3;
        this.first = textView;
        this.second = feedItemView;
    }

    public static final void onAnimationStart0(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationRepeat0(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationEnd0(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    /**
     * Behaviour 0 on cancel: first must be an AnimatedView, and second a View whose layout params
     * are MarginLayoutParams, or the casts throw.
     */
    public static final void onAnimationCancel0(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        AnimatedView animatedView = (AnimatedView) switchAnimatorListener3.first;
        // Attach state is reset and alpha restored to 1 before hiding, so a later show starts
        // opaque.
        ViewAttachTracker.resetAttach(animatedView);
        animatedView.setAlpha(1.0f);
        // The end margin is zeroed and the params are written back through
        // ViewUtils5.setLayoutParams so the change takes effect.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((View) switchAnimatorListener3.second).getLayoutParams();
        marginLayoutParams.setMarginEnd(0);
        ViewUtils5.setLayoutParams((View) switchAnimatorListener3.second, marginLayoutParams);
        AnimatedView animatedView2 = (AnimatedView) switchAnimatorListener3.first;
        // The old visibility is captured before the change so recompute receives both the old
        // value and GONE (8); for example, going from VISIBLE (0) passes 0 and 8.
        int visibility = animatedView2.getVisibility();
        animatedView2.setVisibility(8);
        AttachInfoRecomputeHelper.recompute(visibility, 8, animatedView2);
    }

    /**
     * Runs on every repeat. If hoverState is true it cancels at once. If it is false and isVisible
     * is true it returns and the loop continues. If both are false it cancels.
     */
    public static final void onAnimationRepeat1(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        if (!(Boolean) ((RecordTrashBinAssem) switchAnimatorListener3.first).hoverState.getValue()) {
            RecordTrashBinAssem recordTrashBinAssem = (RecordTrashBinAssem) switchAnimatorListener3.first;
            // getClass throws NullPointerException if first is null, before the state flow is
            // read.
            recordTrashBinAssem.getClass();
            if (((RecordTrashBinUiState) AssemConfigAccessor.getStateFlow(recordTrashBinAssem).getValue()).isVisible) {
                return;
            }
        }
        ((ObjectAnimator) switchAnimatorListener3.second).cancel();
    }

    public static final void onAnimationEnd1(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationCancel1(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationStart1(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationStart2(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationRepeat2(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    /**
     * Behaviour 2 builds a fresh AnimatorSet on each end; both ObjectAnimators play together with
     * the set's linear interpolator, starting after a 100 ms delay.
     */
    public static final void onAnimationEnd2(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play((ObjectAnimator) switchAnimatorListener3.first).with((ObjectAnimator) switchAnimatorListener3.second);
        animatorSet.setStartDelay(100L);
        animatorSet.start();
    }

    public static final void onAnimationCancel2(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationRepeat3(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    /**
     * Behaviour 3: visibility 0 is View.VISIBLE and alpha starts at 0. Because end also follows a
     * cancel, the text ends fully opaque either way. The getClass calls on second throw only if
     * the FeedItemView is null.
     */
    public static final void onAnimationStart3(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        ViewUtils5.updateVisibility((TextView) switchAnimatorListener3.first, 0);
        ViewUtils5.updateAlpha(0.0f, (TextView) switchAnimatorListener3.first);
        ((FeedItemView) switchAnimatorListener3.second).getClass();
    }

    public static final void onAnimationEnd3(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        ViewUtils5.updateAlpha(1.0f, (TextView) switchAnimatorListener3.first);
        ((FeedItemView) switchAnimatorListener3.second).getClass();
    }

    public static final void onAnimationCancel3(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationStart4(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationRepeat4(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    /**
     * Behaviour 4: first runs on end and second on cancel; since end follows cancel, a cancelled
     * animation runs second and then first.
     */
    public static final void onAnimationEnd4(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        ((Function0) switchAnimatorListener3.first).invoke();
    }

    public static final void onAnimationCancel4(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        ((Function0) switchAnimatorListener3.second).invoke();
    }

    /**
     * Behaviour 5 reads the AnimatorSet's start delay and posts a SwitchRunnable3 on the
     * ScalableTextView2 with that same delay; for example, a 300 ms start delay schedules the
     * runnable 300 ms after this start callback.
     */
    public static final void onAnimationStart5(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
        long startDelay = ((AnimatorSet) switchAnimatorListener3.first).getStartDelay();
        ScalableTextView2 scalableTextView2 = (ScalableTextView2) switchAnimatorListener3.second;
        HandlerHook.viewPostDelay(scalableTextView2, new SwitchRunnable3((Object) scalableTextView2, 141), startDelay);
    }

    public static final void onAnimationRepeat5(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationEnd5(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    public static final void onAnimationCancel5(SwitchAnimatorListener3 switchAnimatorListener3, Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationStart0(this, animator);
                return;
            case 1:
                onAnimationStart1(this, animator);
                return;
            case 2:
                onAnimationStart2(this, animator);
                return;
            case 3:
                onAnimationStart3(this, animator);
                return;
            case 4:
                onAnimationStart4(this, animator);
                return;
            case 5:
                onAnimationStart5(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationRepeat0(this, animator);
                return;
            case 1:
                onAnimationRepeat1(this, animator);
                return;
            case 2:
                onAnimationRepeat2(this, animator);
                return;
            case 3:
                onAnimationRepeat3(this, animator);
                return;
            case 4:
                onAnimationRepeat4(this, animator);
                return;
            case 5:
                onAnimationRepeat5(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationCancel0(this, animator);
                return;
            case 1:
                onAnimationCancel1(this, animator);
                return;
            case 2:
                onAnimationCancel2(this, animator);
                return;
            case 3:
                onAnimationCancel3(this, animator);
                return;
            case 4:
                onAnimationCancel4(this, animator);
                return;
            case 5:
                onAnimationCancel5(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.$switching_field) {
            case 0:
                onAnimationEnd0(this, animator);
                return;
            case 1:
                onAnimationEnd1(this, animator);
                return;
            case 2:
                onAnimationEnd2(this, animator);
                return;
            case 3:
                onAnimationEnd3(this, animator);
                return;
            case 4:
                onAnimationEnd4(this, animator);
                return;
            case 5:
                onAnimationEnd5(this, animator);
                return;
            default:
                return;
        }
    }
}
