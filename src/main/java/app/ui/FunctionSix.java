/*
 * Adapts an array of combined inputs to a six-argument combiner, here BitmapSixCombiner, passing
 * elements 0 to 5 in order.
 */
package app.ui;

public final class FunctionSix<T1, T2, T3, T4, T5, T6, R>
        implements Function3<Object[], R> {

    public final CombineSix<T1, T2, T3, T4, T5, T6, R> function;

    public FunctionSix() {
        function = (CombineSix) BitmapSixCombiner.INSTANCE;
    }

    @Override
    public final Object apply(Object input) {
        Object[] array = (Object[]) input;
        // Any other length fails fast, e.g. a 5-element array throws with a message ending in 5.
        if (array.length != 6) {
            throw new IllegalArgumentException(
                    StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder()
                                    .append("Array of size 6 expected but got ")
                                    .append(array.length)));
        } else {
            return function.combine(
                    (T1) array[0],
                    (T2) array[1],
                    (T3) array[2],
                    (T4) array[3],
                    (T5) array[4],
                    (T6) array[5]);
        }
    }
}
