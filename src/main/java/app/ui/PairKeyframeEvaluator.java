/*
 * Interpolates two-element Float lists for Android keyframe animation, producing two LengthValue
 * objects with second argument 1, through a shared stateless INSTANCE.
 */
package app.ui;

import android.animation.TypeEvaluator;

import java.util.List;

public final class PairKeyframeEvaluator<T> implements TypeEvaluator {
    public static final PairKeyframeEvaluator INSTANCE = new PairKeyframeEvaluator<>();

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        Float startFirst;
        Float startSecond;
        Float endFirst;
        Float endSecond;
        // A start or end that is not a List is read as absent, making both of its coordinates 0.
        List list = startValue instanceof List ? (List) startValue : null;
        List list2 = endValue instanceof List ? (List) endValue : null;
        // Each coordinate uses ListAccess.getOrNull, so a short or null-holding list yields 0.0f
        // for that slot.
        float fromFirst = (list == null || (startFirst = (Float) ListAccess.getOrNull(0, list)) == null) ? 0.0f : startFirst.floatValue();
        float fromSecond = (list == null || (startSecond = (Float) ListAccess.getOrNull(1, list)) == null) ? 0.0f : startSecond.floatValue();
        float toFirst = (list2 == null || (endFirst = (Float) ListAccess.getOrNull(0, list2)) == null) ? 0.0f : endFirst.floatValue();
        float toSecond = (list2 == null || (endSecond = (Float) ListAccess.getOrNull(1, list2)) == null) ? 0.0f : endSecond.floatValue();
        // Equal coordinates skip the arithmetic, e.g. [5, 0] to [5, 8] at progress 0.25 gives 5.0
        // and 2.0.
        float first = fromFirst != toFirst ? fromFirst + (toFirst - fromFirst) * progress : fromFirst;
        float second = fromSecond != toSecond ? fromSecond + (toSecond - fromSecond) * progress : fromSecond;
        // Inputs longer than two elements contribute only their first two entries.
        return ListFactory.listOf(new LengthValue[]{new LengthValue(first, 1), new LengthValue(second, 1)});
    }
}
