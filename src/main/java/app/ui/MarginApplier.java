/*
 * Action that applies four margins from an Integer array, in left, top, right, bottom order, to a
 * view's MarginLayoutParams. Each entry is read in its own try block, and any entry that cannot be
 * read becomes 0. The view is touched only if at least one margin is positive.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class MarginApplier implements AnimationAction {
    public final View view;
    public final Integer[] margins;

    public MarginApplier(View view, Integer[] margins) {
        this.view = view;
        this.margins = margins;
    }

    @Override
    public final void invoke() {
        Object leftResult;
        Object topResult;
        Object rightResult;
        Object bottomResult;
        int leftMargin;
        int topMargin;
        int rightMargin;
        int bottomMargin;
        // A null entry or an array shorter than four throws here; the catch records a
        // ResultFailure, and when Result.isFailure_impl reports a failure the margin becomes 0.
        try {
            leftResult = margins[0].intValue();
            Result.constructor_impl(leftResult);
        } catch (Throwable th) {
            leftResult = new ResultFailure(th);
            Result.constructor_impl(leftResult);
        }
        if (Result.isFailure_impl(leftResult)) {
            leftResult = Integer.valueOf(0);
        }
        leftMargin = ((Number) leftResult).intValue();
        try {
            topResult = margins[1].intValue();
            Result.constructor_impl(topResult);
        } catch (Throwable th2) {
            topResult = new ResultFailure(th2);
            Result.constructor_impl(topResult);
        }
        if (Result.isFailure_impl(topResult)) {
            topResult = Integer.valueOf(0);
        }
        topMargin = ((Number) topResult).intValue();
        try {
            rightResult = margins[2].intValue();
            Result.constructor_impl(rightResult);
        } catch (Throwable th3) {
            rightResult = new ResultFailure(th3);
            Result.constructor_impl(rightResult);
        }
        if (Result.isFailure_impl(rightResult)) {
            rightResult = Integer.valueOf(0);
        }
        rightMargin = ((Number) rightResult).intValue();
        try {
            bottomResult = margins[3].intValue();
            Result.constructor_impl(bottomResult);
        } catch (Throwable th4) {
            bottomResult = new ResultFailure(th4);
            Result.constructor_impl(bottomResult);
        }
        if (Result.isFailure_impl(bottomResult)) {
            bottomResult = Integer.valueOf(0);
        }
        bottomMargin = ((Number) bottomResult).intValue();
        // Zero or negative values alone change nothing: {-4, -4, -4, -4} is skipped, while {-4, 2,
        // 0, 0} sets left to -4 and top to 2.
        if (topMargin > 0 || bottomMargin > 0 || leftMargin > 0 || rightMargin > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            } else {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Params of any other type are left unchanged, yet layout is still requested below.
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = leftMargin;
                marginLayoutParams.topMargin = topMargin;
                marginLayoutParams.rightMargin = rightMargin;
                marginLayoutParams.bottomMargin = bottomMargin;
            }
            // Requesting layout makes the new margins take effect in the next layout pass.
            view.requestLayout();
        }
    }
}
