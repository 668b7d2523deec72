/*
 * Singleton function that returns the smaller of two Numbers after truncating each with
 * intValue(). Example: 2.9 and 3 give 2; its metadata names min on IntMathUtils.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends FunctionReferenceBase implements Function2 {
    public static final MinIntFunction INSTANCE = new MinIntFunction();

    @Override
    public final Object invoke(Object first, Object second) {
        int intValue = ((Number) first).intValue();
        int otherIntValue = ((Number) second).intValue();
        return Math.min(intValue, otherIntValue);
    }

    public MinIntFunction() {
        super(2, IntMathUtils.class, "min", "min(II)I", 1);
    }
}
