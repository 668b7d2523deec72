/*
 * Routes the four Animator.AnimatorListener callbacks to one of five behaviours, chosen by the int
 * given at construction, and casts the two untyped fields to whatever that behaviour expects. Each
 * public callback switches on $switching_field and calls the matching static helper; values
 * outside 0 to 4 do nothing. Behaviour 0 hides a view on cancel, then runs and clears a pending
 * Function0. Behaviour 1 resets heights to wrap-content: first's on end, second's on cancel.
 * Behaviour 2 clears a ScrollToMessageViewModel's maskCallbacks on end unless a flag is set, and
 * behaviours 3 and 4 reapply a style to a FrameLayout and GradientTextView2 pair.
 */
package Y;

import X.ValueBox;
import X.BooleanHolder;
import X.ViewStyleHelper;
import X.GradientTextView2;
import X.ViewUtils5;
import X.MutableState;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public class SwitchAnimatorListener1 implements Animator.AnimatorListener {
    /**
     * Selects the behaviour; being final, one instance keeps the same behaviour for its whole
     * life.
     */
    public final int $switching_field;
    /**
     * first and second hold the targets of the selected behaviour; their runtime types must match
     * what that helper casts them to, or a ClassCastException is thrown when the callback fires.
     */
    public Object first;
    public Object second;

    /**
     * Argument order is first, second, then the selector as the last int.
     */
    public SwitchAnimatorListener1(Object obj, Object obj2, int i) {
        this.$switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onAnimationStart0(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationRepeat0(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationStart1(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationRepeat1(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationStart2(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationCancel2(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationRepeat2(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationStart3(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationRepeat3(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationStart4(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationEnd0(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    /**
     * Behaviour 0 on cancel: first must be a View and second a ValueBox whose element is a
     * Function0 or null. Alpha is restored to 1 before hiding with GONE (8), so the view is opaque
     * if shown again later.
     */
    public static final void onAnimationCancel0(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
        ViewUtils5.setAlpha((View) switchAnimatorListener1.first, 1.0f);
        ViewUtils5.setVisibility(8, (View) switchAnimatorListener1.first);
        // The pending callback runs at most once: it is invoked if present and the box is then
        // emptied, so a second cancel finds null and does nothing.
        Function0 element = (Function0) ((ValueBox) switchAnimatorListener1.second).element;
        if (element != null) {
            element.invoke();
        }
        ((ValueBox) switchAnimatorListener1.second).element = null;
    }

    /**
     * Behaviour 1 on end sets first's height to -2 (ViewGroup.LayoutParams.WRAP_CONTENT) and
     * writes the params back, because mutating the params object alone does not request a new
     * layout.
     */
    public static final void onAnimationEnd1(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) switchAnimatorListener1.first).getLayoutParams();
        layoutParams.height = -2;
        ViewUtils5.setLayoutParams((View) switchAnimatorListener1.first, layoutParams);
    }

    /**
     * Cancel acts on second, not first, so both fields must hold Views; since the Animator calls
     * end after cancel, a cancelled animation resets both heights.
     */
    public static final void onAnimationCancel1(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) switchAnimatorListener1.second).getLayoutParams();
        layoutParams.height = -2;
        ViewUtils5.setLayoutParams((View) switchAnimatorListener1.second, layoutParams);
    }

    /**
     * Behaviour 2 on end: first is a BooleanHolder and second a ScrollToMessageViewModel;
     * maskCallbacks is cleared only while the holder's element is false and left as is when it is
     * true.
     */
    public static final void onAnimationEnd2(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
        if (!((BooleanHolder) switchAnimatorListener1.first).element) {
            MutableState maskCallbacks = ((ScrollToMessageViewModel) switchAnimatorListener1.second).maskCallbacks;
            // Atomically clear the stored value, retrying until the swap succeeds
            while (!maskCallbacks.compareAndSet(maskCallbacks.getValue(), null)) {
            }
        }
    }

    public static final void onAnimationEnd3(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    /**
     * Behaviour 3 reapplies the style with false only on cancel, behaviour 4 only on end; both
     * need first to be a FrameLayout and second a GradientTextView2.
     */
    public static final void onAnimationCancel3(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
        Set<String> keys = ViewStyleHelper.KEYS;
        ViewStyleHelper.applyStyle((FrameLayout) switchAnimatorListener1.first, (GradientTextView2) switchAnimatorListener1.second, false);
    }

    /**
     * Because end follows cancel, behaviour 4 also restyles after a cancel, whereas behaviour 3
     * does nothing on a normal finish.
     */
    public static final void onAnimationEnd4(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
        Set<String> keys = ViewStyleHelper.KEYS;
        ViewStyleHelper.applyStyle((FrameLayout) switchAnimatorListener1.first, (GradientTextView2) switchAnimatorListener1.second, false);
    }

    public static final void onAnimationRepeat4(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    public static final void onAnimationCancel4(SwitchAnimatorListener1 switchAnimatorListener1, Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The same 0 to 4 mapping is repeated in all four callbacks; adding a behaviour means
        // adding a case to each.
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
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On a cancelled animation this runs after onAnimationCancel, so behaviours 0 and 1 see
        // both of their handlers in that order.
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
            default:
                return;
        }
    }
}
