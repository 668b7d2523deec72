/*
 * Singleton function that returns the larger of two Numbers after truncating each with intValue().
 * Example: 2.9 and 2 give 2; its metadata names max on IntMathUtils.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class MaxIntFunction extends FunctionReferenceBase implements Function2 {
    public static final MaxIntFunction INSTANCE = new MaxIntFunction();

    @Override
    public final Object invoke(Object first, Object second) {
        int intValue = ((Number) first).intValue();
        int otherIntValue = ((Number) second).intValue();
        return Math.max(intValue, otherIntValue);
    }

    public MaxIntFunction() {
        super(2, IntMathUtils.class, "max", "max(II)I", 1);
    }
}
