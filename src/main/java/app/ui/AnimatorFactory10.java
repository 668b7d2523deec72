/*
 * Builds an AlphaAnimator3 whose integer values are a copy of the given varargs, so later writes
 * to the caller's array do not reach it.
 */
package app.ui;

import java.util.Arrays;

public final class AnimatorFactory10 {
    public static AlphaAnimator3 createAlphaAnimator(int... frameRange) {
        AlphaAnimator3 animator = new AlphaAnimator3();
        AlphaAnimator3 animator2 = animator;
        int[] values = frameRange;
        animator2.setIntValues(Arrays.copyOf(frameRange, values.length));
        return animator;
    }

}
