/*
 * Update listener that formats the animator's current integer value with the pattern and hands the
 * text to the helper's onProgress callback. The shared IntHolder keeps the last value seen, so
 * frames that repeat an integer are skipped.
 */
package app.ui;

import android.animation.ValueAnimator;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntHolder progress;
    public final CountDownAnimationHelper helper;
    public final String pattern;

    public ProgressAnimatorListener(IntHolder progress, CountDownAnimationHelper helper, String pattern) {
        this.progress = progress;
        this.helper = helper;
        this.pattern = pattern;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int newVal = (Integer) valueAnimator.getAnimatedValue();
        // Repeated values return early. For example, the values 3, 3, 2 produce callbacks for 3
        // and 2 only.
        if (this.progress.element == newVal)
            return;
        this.progress.element = newVal;
        // Zero and negative values are stored as the last value but never formatted or delivered.
        if (newVal <= 0)
            return;

        Object formatted;
        try {
            // The format call passes one argument, the new value. If formatting throws, the result
            // becomes a failure, and the isSuccess check below then delivers nothing.
            formatted = ViewUtils5.format(this.pattern, Arrays.copyOf(new Object[]{Integer.valueOf(newVal)}, 1));
            Result2.constructor_impl(formatted);
        } catch (Throwable e) {
            formatted = new ResultFailure(e);
            Result2.constructor_impl(formatted);
        }

        if (Result2.isSuccess_impl(formatted))
            ((Function1) this.helper.onProgress).invoke(formatted);
    }
}
