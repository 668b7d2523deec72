/*
 * Routes Animator callbacks by a fixed kind to seven behaviour sets, each reading up to three
 * untyped captured slots that must match that kind's casts. Most kinds restore views after an
 * animation: they reset bubble and avatar widths to wrap content, remove a temporary image, swap
 * visibility and alpha between two views, or tear down an avatar overlay. Kind 5 instead acts at
 * start, showing a vote bar and reporting its style and tag to a callback. Kinds 0 through 5 each
 * do work in one callback only, while kind 6 runs the same teardown on both end and cancel.
 */
package app.anim;

import app.ui.AvatarHolderState;
import app.ui.BaseVoteBarLayout;
import app.ui.BubbleAvatarController;
import app.ui.ConstraintLayoutParams;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ViewAnimatorListener implements Animator.AnimatorListener {
    /**
     * Values 0 to 6 select a behaviour set; any other value leaves all four callbacks empty.
     */
    public final int kind;
    /**
     * Slot types by kind: 0 holds layout params, constraint params and a BubbleAvatarController; 1
     * a controller and then two layout params; 2 a ViewGroup, a SmartImageView and a
     * ValueAnimator; 3 and 4 two views and an optional Function0; 5 an optional vote bar, Runnable
     * and Function2; 6 an AvatarHolderState, an ImageView and a FrameLayout.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;

    public ViewAnimatorListener(Object c0, Object c1, Object c2, int kind) {
        this.kind = kind;
        this.captured0 = c0;
        this.captured1 = c1;
        this.captured2 = c2;
    }
    /**
     * Both widths become -2, which is ViewGroup.LayoutParams.WRAP_CONTENT, and the params are then
     * handed back to their views so the change is applied, not only stored. The constraint params
     * may be null, which skips the width write, but they are still passed to the bubble setter.
     */
    public static final void onAnimationEnd0(final ViewAnimatorListener $captured, Animator animator) {
        ((ViewGroup.LayoutParams) $captured.captured0).width = -2;
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) $captured.captured1;
        if (constraintLayoutParams != null) {
            constraintLayoutParams.width = -2;
        }
        ViewUtils5.setBubbleLayoutParams(((BubbleAvatarController) $captured.captured2).getBubbleView(), (ConstraintLayoutParams) $captured.captured1);
        ViewUtils5.setAvatarLayoutParams(((BubbleAvatarController) $captured.captured2).getAvatarView(), (ViewGroup.LayoutParams) $captured.captured0);
    }

    public static final void onAnimationStart0(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat0(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel0(final ViewAnimatorListener $captured, Animator animator) {
    }
    /**
     * Unlike kind 0, neither params object is null-checked, so both slots must be set. Slot 1 goes
     * to the avatar and slot 2 to the bubble. The bubble is hidden (8 is View.GONE) before the
     * widths are restored, and the avatar is returned to full alpha in case the animation faded
     * it.
     */
    public static final void onAnimationEnd1(final ViewAnimatorListener $captured, Animator animator) {
        ViewUtils5.setVisibility(8, ((BubbleAvatarController) $captured.captured0).getBubbleView());
        ((ViewGroup.LayoutParams) $captured.captured1).width = -2;
        ((ViewGroup.LayoutParams) $captured.captured2).width = -2;
        ViewUtils5.setAvatarLayoutParams(((BubbleAvatarController) $captured.captured0).getAvatarView(), (ViewGroup.LayoutParams) $captured.captured1);
        ViewUtils5.setBubbleLayoutParams(((BubbleAvatarController) $captured.captured0).getBubbleView(), (ViewGroup.LayoutParams) $captured.captured2);
        ViewUtils5.setAvatarAlpha(((BubbleAvatarController) $captured.captured0).getAvatarView(), 1.0f);
    }

    public static final void onAnimationStart1(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat1(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel1(final ViewAnimatorListener $captured, Animator animator) {
    }
    public static final void onAnimationEnd2(final ViewAnimatorListener $captured, Animator animator) {
        // Detaches the temporary image from its parent and then clears every listener on the
        // animator, so a later run of that animator does not repeat the removal.
        ViewUtils5.removeImageView(((SmartImageView) $captured.captured1), ((ViewGroup) $captured.captured0));
        ((ValueAnimator) $captured.captured2).removeAllListeners();
    }

    public static final void onAnimationStart2(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat2(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel2(final ViewAnimatorListener $captured, Animator animator) {
    }
    public static final void onAnimationEnd3(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationStart3(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat3(final ViewAnimatorListener $captured, Animator animator) {
    }

    /**
     * Kind 3 acts only on cancel: the first view returns to full alpha, the second is hidden, and
     * then the optional callback runs. A normal end leaves the views as the animation left them.
     */
    public static final void onAnimationCancel3(final ViewAnimatorListener $captured, Animator animator) {
        ViewUtils5.setAlpha(((View) $captured.captured0), 1.0f);
        ViewUtils5.setVisibility(8, (View) $captured.captured1);
        Function0 function0 = (Function0) $captured.captured2;
        if (function0 != null) {
            function0.invoke();
        }
    }
    /**
     * Mirrors kind 3 but on end: the first view is hidden and the second restored to full alpha. A
     * null callback is skipped.
     */
    public static final void onAnimationEnd4(final ViewAnimatorListener $captured, Animator animator) {
        ViewUtils5.setVisibility(8, ((View) $captured.captured0));
        ViewUtils5.setAlpha(((View) $captured.captured1), 1.0f);
        Function0 function0 = (Function0) $captured.captured2;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationStart4(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat4(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel4(final ViewAnimatorListener $captured, Animator animator) {
    }
    public static final void onAnimationEnd5(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationStart5(final ViewAnimatorListener $captured, Animator animator) {
        // The vote bar is optional. When it is null it is not shown, and the callback receives
        // null for both the style and the struct.
        if ($captured.captured0 != null) {
            BaseVoteBarLayout view = ((BaseVoteBarLayout) $captured.captured0);
            ViewUtils5.setVoteBarVisibility(view, 0);
        }
        // The runnable runs after the bar is made visible and before the callback is invoked.
        Runnable runnable = (Runnable) $captured.captured1;
        if (runnable != null) {
            runnable.run();
        }
        Function2 function2 = (Function2) $captured.captured2;
        if (function2 != null) {
            BaseVoteBarLayout view = ((BaseVoteBarLayout) $captured.captured0);
            Integer voteWhiteBarStyle = view != null ? Integer.valueOf(view.getWhiteBarStyle()) : null;
            Object tag = view != null ? view.getTag() : null;
            // A tag of another type, or no tag at all, is passed as null instead of failing the
            // cast.
            UpvoteStruct upvoteStruct = tag instanceof UpvoteStruct ? (UpvoteStruct) tag : null;
            function2.invoke(voteWhiteBarStyle, upvoteStruct);
        }
    }

    public static final void onAnimationRepeat5(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel5(final ViewAnimatorListener $captured, Animator animator) {
    }
    public static final void onAnimationEnd6(final ViewAnimatorListener $captured, Animator animator) {
        // Clears the touch listener so the overlay stops receiving touches, drops the image
        // drawable, hides the frame and restores the dimmed view's alpha. The two state views are
        // null-checked, but the ImageView and FrameLayout are not.
        View view = ((AvatarHolderState) $captured.captured0).touchView;
        if (view != null) {
            view.setOnTouchListener(null);
        }
        ((ImageView) $captured.captured1).setImageDrawable(null);
        ViewUtils5.setFrameLayoutVisibility(8, (FrameLayout) $captured.captured2);
        View view2 = ((AvatarHolderState) $captured.captured0).dimmedView;
        if (view2 != null) {
            ViewUtils5.setAlpha(view2, 1.0f);
        }
    }

    public static final void onAnimationStart6(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat6(final ViewAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel6(final ViewAnimatorListener $captured, Animator animator) {
        // Runs the same teardown as on end, so a cancelled animation leaves the overlay in the
        // same state as a finished one.
        View view = ((AvatarHolderState) $captured.captured0).touchView;
        if (view != null) {
            view.setOnTouchListener(null);
        }
        ((ImageView) $captured.captured1).setImageDrawable(null);
        ViewUtils5.setFrameLayoutVisibility(8, (FrameLayout) $captured.captured2);
        View view2 = ((AvatarHolderState) $captured.captured0).dimmedView;
        if (view2 != null) {
            ViewUtils5.setAlpha(view2, 1.0f);
        }
    }

    /**
     * Kind 5 is the only kind whose start handler does work. All four overrides share this switch
     * shape, so a new kind must be added to each of them or its handlers are never reached.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationStart0(this, animator);
            break;
        case 1:
            onAnimationStart1(this, animator);
            break;
        case 2:
            onAnimationStart2(this, animator);
            break;
        case 3:
            onAnimationStart3(this, animator);
            break;
        case 4:
            onAnimationStart4(this, animator);
            break;
        case 5:
            onAnimationStart5(this, animator);
            break;
        case 6:
            onAnimationStart6(this, animator);
            break;
        default:
            break;
        }
    }

    /**
     * End is where kinds 0, 1, 2, 4 and 6 do their work.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationEnd0(this, animator);
            break;
        case 1:
            onAnimationEnd1(this, animator);
            break;
        case 2:
            onAnimationEnd2(this, animator);
            break;
        case 3:
            onAnimationEnd3(this, animator);
            break;
        case 4:
            onAnimationEnd4(this, animator);
            break;
        case 5:
            onAnimationEnd5(this, animator);
            break;
        case 6:
            onAnimationEnd6(this, animator);
            break;
        default:
            break;
        }
    }

    /**
     * Cancel does work only for kinds 3 and 6.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationCancel0(this, animator);
            break;
        case 1:
            onAnimationCancel1(this, animator);
            break;
        case 2:
            onAnimationCancel2(this, animator);
            break;
        case 3:
            onAnimationCancel3(this, animator);
            break;
        case 4:
            onAnimationCancel4(this, animator);
            break;
        case 5:
            onAnimationCancel5(this, animator);
            break;
        case 6:
            onAnimationCancel6(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationRepeat0(this, animator);
            break;
        case 1:
            onAnimationRepeat1(this, animator);
            break;
        case 2:
            onAnimationRepeat2(this, animator);
            break;
        case 3:
            onAnimationRepeat3(this, animator);
            break;
        case 4:
            onAnimationRepeat4(this, animator);
            break;
        case 5:
            onAnimationRepeat5(this, animator);
            break;
        case 6:
            onAnimationRepeat6(this, animator);
            break;
        default:
            break;
        }
    }

}
