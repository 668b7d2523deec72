/*
 * Interpolates two-element float lists for Android keyframe animation, each component separately,
 * through a shared stateless INSTANCE.
 */
package app.ui;

import android.animation.TypeEvaluator;

import java.util.List;

public final class FloatArrayKeyframeEvaluator<T> implements TypeEvaluator {
    public static final FloatArrayKeyframeEvaluator INSTANCE = new FloatArrayKeyframeEvaluator<>();

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        // Non-List start or end values are passed on as null to the FloatPairs readers below.
        List list = startValue instanceof List ? (List) startValue : null;
        List list2 = endValue instanceof List ? (List) endValue : null;
        float fromFirst = FloatPairs.firstOf(list);
        float fromSecond = FloatPairs.secondOf(1.0f, list);
        float toFirst = FloatPairs.firstOf(list2);
        float toSecond = FloatPairs.secondOf(1.0f, list2);
        // The two components are interpolated independently, e.g. [4, 1] to [4, 3] at progress
        // 0.25 keeps 4.0 and gives 1.5.
        float second = fromSecond != toSecond ? fromSecond + (toSecond - fromSecond) * progress : fromSecond;
        // A fresh list of the two results is returned, first component first.
        return ListFactory.listOf(new Float[]{fromFirst != toFirst ? fromFirst + (toFirst - fromFirst) * progress : fromFirst, second});
    }
}
