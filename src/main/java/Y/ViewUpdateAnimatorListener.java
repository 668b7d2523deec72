/*
 * Applies an animation frame to a view in one of four ways chosen by kind, and the three Object
 * fields hold different types for each kind. Kind 0 sets a bottom margin and kind 1 sets a height
 * but stops once the view leaves its window. Kind 2 sets a rounded background colour, and kind 3
 * sets a height and runs a one-shot callback. Kinds 0 and 2 read the value from the ValueAnimator
 * stored in source, not from the animator passed in.
 */
package Y;

import X.BooleanHolder;
import X.DpConverter2;
import X.GradientDrawableBuilder;
import X.GradientTextView2;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public class ViewUpdateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    /**
     * Holds a ValueAnimator for kinds 0 and 2, and the View being resized for kinds 1 and 3.
     */
    public Object source;
    /**
     * Holds the View for kind 0, its LayoutParams for kind 1, a Context for kind 2 and a Function0
     * callback for kind 3.
     */
    public Object target;
    /**
     * Holds MarginLayoutParams for kind 0, the ValueAnimator to cancel for kind 1, the
     * GradientTextView2 for kind 2 and a BooleanHolder for kind 3.
     */
    public Object params;

    public ViewUpdateAnimatorListener(Object source, Object target, Object params, int kind) {
        this.kind = kind;
        this.source = source;
        this.params = params;
        this.target = target;
    }

    public static final void updateBottomMargin(ViewUpdateAnimatorListener viewUpdateAnimatorListener, ValueAnimator valueAnimator) {
        int bottomMargin = ((Integer)((ValueAnimator)viewUpdateAnimatorListener.source).getAnimatedValue()).intValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)viewUpdateAnimatorListener.params;
        // With null params the margin is not stored, but the layout-params call below still runs
        // with null.
        if(marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = bottomMargin;
        }
        ViewUtils5.setLayoutParams(((View)viewUpdateAnimatorListener.target), ((ViewGroup.MarginLayoutParams)viewUpdateAnimatorListener.params));
    }

    public static final void updateHeightWhileAttached(ViewUpdateAnimatorListener viewUpdateAnimatorListener, ValueAnimator valueAnimator) {
        // Once the view is detached, the animator held in params is cancelled and the frame leaves
        // the height alone.
        if(!((View)viewUpdateAnimatorListener.source).isAttachedToWindow()) {
            ((ValueAnimator)viewUpdateAnimatorListener.params).cancel();
        }
        else {
            ((ViewGroup.LayoutParams)viewUpdateAnimatorListener.target).height = ((Integer)valueAnimator.getAnimatedValue()).intValue();
            ((View)viewUpdateAnimatorListener.source).requestLayout();
        }
    }

    public static final void updateBackgroundColor(ViewUpdateAnimatorListener viewUpdateAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = ((ValueAnimator)viewUpdateAnimatorListener.source).getAnimatedValue();
        if(animatedValue instanceof Integer) {
            Integer color = (Integer)animatedValue;
            if(color != null) {
                // A new drawable is built on every frame with the animated solid colour and a 4 dp
                // corner radius, using the Context held in target.
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.solidColor = (int)color;
                builder.cornerRadius = DpConverter2.dpToPx(4);
                ((GradientTextView2)viewUpdateAnimatorListener.params).setBackground(builder.build(((Context)viewUpdateAnimatorListener.target)));
            }
        }
    }

    public static final void updateHeightAndNotify(ViewUpdateAnimatorListener viewUpdateAnimatorListener, ValueAnimator valueAnimator) {
        int height = ((Integer)valueAnimator.getAnimatedValue()).intValue();
        // Kind 3 writes into the view's own current layout params and sets them back, rather than
        // holding params in a field as kind 1 does.
        ViewGroup.LayoutParams layoutParams = ((View)viewUpdateAnimatorListener.source).getLayoutParams();
        layoutParams.height = height;
        ViewUtils5.setLayoutParams(((View)viewUpdateAnimatorListener.source), layoutParams);
        // Run the pending callback only once
        if(((BooleanHolder)viewUpdateAnimatorListener.params).element) {
            Function0 function0 = (Function0)viewUpdateAnimatorListener.target;
            if(function0 != null) {
                function0.invoke();
            }
            ((BooleanHolder)viewUpdateAnimatorListener.params).element = false;
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Kinds outside 0 to 3 do nothing.
    switch(this.kind) {
        case 0: {
            ViewUpdateAnimatorListener.updateBottomMargin(this, valueAnimator);
            return;
        }
        case 1: {
            ViewUpdateAnimatorListener.updateHeightWhileAttached(this, valueAnimator);
            return;
        }
        case 2: {
            ViewUpdateAnimatorListener.updateBackgroundColor(this, valueAnimator);
            return;
        }
        case 3: {
            ViewUpdateAnimatorListener.updateHeightAndNotify(this, valueAnimator);
            return;
        }
    }
}
}
