/*
 * Unboxes both arguments as Boolean and returns their logical AND, boxed and cast to the result
 * type R.
 */
package app.ui;

import java.util.function.BiFunction;

public final class BooleanAndPairCombiner<T1, T2, R> implements BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 first, T2 second) {
        // Because second is unboxed first, a null second throws even when first is false.
        boolean secondValue = (Boolean) second;
        return (R) Boolean.valueOf(((Boolean) first).booleanValue() && secondValue);
    }
}
