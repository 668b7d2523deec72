/*
 * Serves as a zero-argument supplier with two bodies. Body 0 wraps a captured float array in a new
 * FloatArrayIterator on every call. Body 1 returns the current Boolean of a captured
 * DraggableStateHolder.
 */
package Y;

import app.ui.FloatArrayIterator;
import app.ui.DraggableStateHolder;

import kotlin.jvm.functions.Function0;

public class AObjectS363S0100000_1 implements Function0 {
    public final int dispatchIndex;
    public Object target;

    public AObjectS363S0100000_1(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    public static final Object invoke$0(AObjectS363S0100000_1 lambda) {
        float[] values = (float[]) lambda.target;
        // Each call gives a fresh iterator over the same array, so iterations do not share
        // position.
        return new FloatArrayIterator(values);
    }

    public static final Object invoke$1(AObjectS363S0100000_1 lambda) {
        // The value is unboxed and reboxed, so a null current value throws a NullPointerException
        // here.
        return ((Boolean) ((DraggableStateHolder) lambda.target).getCurrent()).booleanValue();
    }

    @Override
    public final Object invoke() {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
        }
        return null;
    }
}
