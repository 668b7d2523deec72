/*
 * Interpolates two-element float lists for Android property animation, one component at a time,
 * through a shared stateless INSTANCE.
 */
package app.ui;

import android.animation.TypeEvaluator;

import java.util.List;

public final class FloatArrayEvaluator<T> implements TypeEvaluator {
    public static final FloatArrayEvaluator INSTANCE = new FloatArrayEvaluator<>();

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        // Values that are not Lists become null here; FloatPairs.firstOf and secondOf then get the
        // null, and secondOf is also passed 1.0f.
        List list = startValue instanceof List ? (List) startValue : null;
        List list2 = endValue instanceof List ? (List) endValue : null;
        float fromFirst = FloatPairs.firstOf(list);
        float fromSecond = FloatPairs.secondOf(1.0f, list);
        float toFirst = FloatPairs.firstOf(list2);
        float toSecond = FloatPairs.secondOf(1.0f, list2);
        // Each component moves linearly on its own and equal components are copied unchanged, e.g.
        // [0, 1] to [2, 3] at progress 0.5 gives [1.0, 2.0].
        float second = fromSecond != toSecond ? fromSecond + (toSecond - fromSecond) * progress : fromSecond;
        // The result is a new two-element list, first component first.
        return ListFactory.listOf(new Float[]{fromFirst != toFirst ? fromFirst + (toFirst - fromFirst) * progress : fromFirst, second});
    }
}
