/*
 * Handles two animations on one ValueAnimator listener that carries a target and three ints, whose
 * meaning depends on the type. Type 0 resizes the layout params of an ImageHolder2's target view
 * from the animated fraction and asks for a new layout. Type 1 recolors a GradientDrawable, taking
 * alpha from the animated value and the RGB channels from the three ints.
 */
package Y;

import X.DimensionUtils2;
import X.ImageHolder2;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public class AUListenerS3S0103000_5 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    public Object target;
    /**
     * Type 0 uses this as the full width; type 1 uses it as red.
     */
    public int firstInt;
    /**
     * Type 0 uses this as the starting width; type 1 uses it as green.
     */
    public int secondInt;
    /**
     * Type 0 uses this as the full height; type 1 uses it as blue.
     */
    public int thirdInt;

    public AUListenerS3S0103000_5(Object obj, int i, int i2, int i3, int i4) {
        this.type = i4;
        this.target = obj;
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdInt = i3;
    }

    public static final void onAnimationUpdate$0(AUListenerS3S0103000_5 listener, ValueAnimator valueAnimator) {
        Float f;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        // A non-Float value leaves the frame unchanged.
        if (f != null) {
            float floatValue = f.floatValue();
            Object obj = listener.target;
            View view = ((ImageHolder2) obj).targetView;
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    int i = listener.firstInt;
                    int i2 = listener.secondInt;
                    // Width animates only when firstInt is greater than secondInt, moving from
                    // secondInt to firstInt. With 300 and 100, a value of 0.5 gives 200; otherwise
                    // the width is left as it is.
                    if (i > i2) {
                        layoutParams.width = DimensionUtils2.roundToInt(((float) (i - i2)) * floatValue) + i2;
                    }
                    // Height grows from 0 to thirdInt, so a value of 0.5 with a thirdInt of 80
                    // gives 40.
                    layoutParams.height = DimensionUtils2.roundToInt(floatValue * ((float) listener.thirdInt));
                    ImageHolder2 imageHolder = (ImageHolder2) obj;
                    View view2 = imageHolder.targetView;
                    if (view2 != null) {
                        // Changing the params object in place does not lay the view out again, so
                        // the request is needed for the new size to appear.
                        view2.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Alpha is the value times 255, cut toward zero, so 0.5 gives 127.
     */
    public static final void onAnimationUpdate$1(AUListenerS3S0103000_5 listener, ValueAnimator valueAnimator) {
        ((GradientDrawable) listener.target).setColor(Color.argb((int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f), listener.firstInt, listener.secondInt, listener.thirdInt));
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        if (i == 0) {
            onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            onAnimationUpdate$1(this, valueAnimator);
        }
    }
}
