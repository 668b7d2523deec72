/*
 * This animation evaluator interpolates a Rect linearly, edge by edge, between a start Rect and an
 * end Rect for a given fraction.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectColorEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        int left = startRect.left;
        // Each edge moves to start + (end - start) * fraction, and the cast to int truncates
        // toward zero: a left edge going from 10 to 20 at fraction 0.25 gives 10 + (int) 2.5 = 12.
        int newLeft = left + (int) ((endRect.left - left) * fraction);
        int top = startRect.top;
        int newTop = top + (int) ((endRect.top - top) * fraction);
        int right = startRect.right;
        int newRight = right + (int) ((endRect.right - right) * fraction);
        int bottom = startRect.bottom;
        return new Rect(newLeft, newTop, newRight, bottom + (int) ((endRect.bottom - bottom) * fraction));
    }
}
