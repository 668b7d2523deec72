/*
 * Callback that starts the animator after the one at index in a shared list, so that finishing one
 * step can start the next.
 */
package app.ui;

import android.animation.ValueAnimator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextAnimatorStarter extends Lambda implements Function0 {
    public final int index;
    public final ArrayList<ValueAnimator> animators;

    public NextAnimatorStarter(ArrayList<ValueAnimator> arrayList, int i) {
        super(0);
        animators = arrayList;
        index = i;
    }

    @Override
    public final Object invoke() {
        // Past the end, no animator comes back and the chain stops; for example, index 2 of a
        // three-item list asks for position 3, and nothing starts.
        ValueAnimator valueAnimator = (ValueAnimator) CollectionsUtil.getOrNull(index + 1, animators);
        if (valueAnimator != null) {
            valueAnimator.start();
        }
        return Unit.INSTANCE;
    }
}
