/*
 * On each animation frame, sets a view's layout height to a linear blend of a start and an end
 * height, and runs a callback once the animated fraction reaches 1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeightAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final Function0<Unit> onEnd;
    public final int startHeight;
    public final int endHeight;
    public final View view;

    public HeightAnimatorListener2(int startHeight, int endHeight, View view, Function0<Unit> function0) {
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.view = view;
        this.onEnd = function0;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = valueAnimator.getAnimatedFraction();
        // For example, start 100, end 300 and fraction 0.25 give 100 + 200 * 0.25 = 150; the int
        // cast truncates any fractional pixel.
        int height = (int) (((float) this.startHeight) + ((this.endHeight - this.startHeight) * floatValue));
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        // The edited params are applied back through the helper rather than only being mutated in
        // place.
        ViewUtils5.applyLayoutParams(view, layoutParams);
        // onEnd runs only on a frame that reports exactly 1.0; an animator that is cancelled
        // before then never calls it.
        if (floatValue == 1.0f) {
            this.onEnd.invoke();
        }
    }
}
