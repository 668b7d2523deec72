package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Moves each edge linearly from start to end, truncating toward zero. Example: left 0 to 10 at
 * 0.25 gives 2, not 2.5.
 */
public final class RectColorEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;
        int left = rect.left;
        int newLeft = left + (int) ((rect2.left - left) * f);
        int top = rect.top;
        int newTop = top + (int) ((rect2.top - top) * f);
        int right = rect.right;
        int newRight = right + (int) ((rect2.right - right) * f);
        int bottom = rect.bottom;
        return new Rect(newLeft, newTop, newRight, bottom + (int) ((rect2.bottom - bottom) * f));
    }
}
