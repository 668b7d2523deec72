/*
 * Runs one of four animator-listener behaviours, picked by switching_field. Types 0 to 2 act when
 * the animation ends: each resets a property of the target view and then invokes the callback.
 * Type 0 requires the callback, while types 1 and 2 skip it when it is null. Type 3 acts on each
 * repeat: it reads an integer from a LiveData target and, once that value is zero, cancels the
 * animator and resumes the suspended coroutine with Unit. Any other type/callback pair falls
 * through to the empty AnimatorListenerAdapter defaults.
 */
package Y;

import app.ui.Result2;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/**
 * callback is a Function0 for types 0 to 2 and a CancellableContinuation for type 3. target's
 * type also varies by branch.
 */
public class ALAdapterS0S0200000_1 extends AnimatorListenerAdapter {
    public Object target;
    public Object callback;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    /**
     * Leaves callback null, which only types 1 and 2 tolerate, because their end branches
     * null-check it before invoking.
     */
    public ALAdapterS0S0200000_1(LinearLayout linearLayout, int type) {
        this.switching_field = type;
        this.target = linearLayout;
        this.callback = null;
    }

    /**
     * target must match the cast the chosen type makes: a View for 0 and 2, a LinearLayout for 1,
     * and a LiveData holding a Number for 3.
     */
    public ALAdapterS0S0200000_1(Object target, Object callback, int type) {
        this.switching_field = type;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                // Alpha is restored to fully opaque before the callback runs, so the callback sees
                // the view in its final state.
                ViewUtils5.setAlphaValue((View) this.target, 1.0f);
                ((Function0) this.callback).invoke();
                return;
            case 1:
                // Width goes back to WRAP_CONTENT after the animation drove it. requestLayout then
                // asks for a new measure pass with the updated params.
                ViewGroup.LayoutParams layoutParams = ((LinearLayout) this.target).getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ViewUtils5.setLayoutParams((LinearLayout) this.target, layoutParams);
                ((LinearLayout) this.target).requestLayout();
                Function0 function0 = (Function0) this.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                // The view is made GONE first and its alpha is restored to 1 afterwards, so it is
                // not drawn while the alpha resets, and a later show starts opaque.
                ViewUtils5.setVisibility(View.GONE, (View) this.target);
                ViewUtils5.setAlphaValue((View) this.target, 1.0f);
                Function0 function02 = (Function0) this.callback;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Only type 3 reacts to repeats; for any other type the difference is nonzero and the
        // default runs.
        if (3 - this.switching_field != 0) {
            super.onAnimationRepeat(animator);
            return;
        }
        // The LiveData value is checked on every repeat. For example, a value of 2 lets the loop
        // continue, while 0 stops it. A null value would throw when unboxed through Number.
        if (((Number) ((LiveData) this.target).getValue()).intValue() == 0) {
            // The animator is cancelled before the coroutine is resumed, so no further repeat
            // callbacks arrive once the suspended caller continues.
            animator.cancel();
            Continuation continuation = (CancellableContinuation) this.callback;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);
        }
    }
}
