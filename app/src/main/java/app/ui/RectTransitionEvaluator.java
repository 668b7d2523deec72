/*
 * Produces intermediate RectF values for an animator, behaving the same as RectEvaluator2, and
 * writes each result into a rect supplied by the caller.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

/**
 * Interpolates each edge linearly; fraction of 0 gives the start rect, 1 the end rect.
 */
public final class RectTransitionEvaluator<T> implements TypeEvaluator {
    /**
     * This rect is changed on every evaluate call and is always the returned value, so a result
     * held from an earlier frame changes as the animation advances.
     */
    public final RectF rect;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values are cast without a check, so a start or end value that is not a RectF throws
        // ClassCastException.
        RectF startRect = (RectF) startValue;
        RectF endRect = (RectF) endValue;
        this.rect.left = startRect.left + ((endRect.left - startRect.left) * fraction);
        this.rect.right = startRect.right + ((endRect.right - startRect.right) * fraction);
        this.rect.top = startRect.top + ((endRect.top - startRect.top) * fraction);
        // Bottom multiplies in the other order, which gives the same result as the other edges.
        this.rect.bottom = startRect.bottom + (fraction * (endRect.bottom - startRect.bottom));
        return this.rect;
    }

    public RectTransitionEvaluator(RectF rectF) {
        this.rect = rectF;
    }
}
