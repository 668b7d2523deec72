package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

/**
 * Interpolates each edge linearly; f of 0 gives the start rect, 1 the end rect.
 */
public final class RectTransitionEvaluator<T> implements TypeEvaluator {
    public final RectF rect;

    @Override
    public final Object evaluate(float f, Object t, Object t2) {
        RectF rectF = (RectF) t;
        RectF rectF2 = (RectF) t2;
        this.rect.left = rectF.left + ((rectF2.left - rectF.left) * f);
        this.rect.right = rectF.right + ((rectF2.right - rectF.right) * f);
        this.rect.top = rectF.top + ((rectF2.top - rectF.top) * f);
        this.rect.bottom = rectF.bottom + (f * (rectF2.bottom - rectF.bottom));
        return this.rect;
    }

    public RectTransitionEvaluator(RectF rectF) {
        this.rect = rectF;
    }
}
