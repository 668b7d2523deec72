/*
 * Interpolates two-element lists of Floats for Android property animation and returns them as two
 * LengthValue objects, each built with 1 as its second argument. A single stateless INSTANCE is
 * shared.
 */
package app.ui;

import android.animation.TypeEvaluator;

import java.util.List;

public final class PairEvaluator<T> implements TypeEvaluator {
    public static final PairEvaluator INSTANCE = new PairEvaluator<>();

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        Float startFirst;
        Float startSecond;
        Float endFirst;
        Float endSecond;
        // Values that are not Lists become null, and each coordinate read from them then falls
        // back to 0.
        List list = startValue instanceof List ? (List) startValue : null;
        List list2 = endValue instanceof List ? (List) endValue : null;
        // Elements are cast to Float; a missing list, an index past the end, or a null element
        // gives 0.0f.
        float fromFirst = (list == null || (startFirst = (Float) ListAccess.getOrNull(0, list)) == null) ? 0.0f : startFirst.floatValue();
        float fromSecond = (list == null || (startSecond = (Float) ListAccess.getOrNull(1, list)) == null) ? 0.0f : startSecond.floatValue();
        float toFirst = (list2 == null || (endFirst = (Float) ListAccess.getOrNull(0, list2)) == null) ? 0.0f : endFirst.floatValue();
        float toSecond = (list2 == null || (endSecond = (Float) ListAccess.getOrNull(1, list2)) == null) ? 0.0f : endSecond.floatValue();
        // Each coordinate interpolates separately, e.g. [0, 10] to [4, 20] at progress 0.5 gives
        // 2.0 and 15.0.
        float first = fromFirst != toFirst ? fromFirst + (toFirst - fromFirst) * progress : fromFirst;
        float second = fromSecond != toSecond ? fromSecond + (toSecond - fromSecond) * progress : fromSecond;
        // The result is always a new two-element list, whatever the input lengths were.
        return ListFactory.listOf(new LengthValue[]{new LengthValue(first, 1), new LengthValue(second, 1)});
    }
}
