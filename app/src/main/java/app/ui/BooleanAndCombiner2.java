/*
 * Combines two boxed Boolean arguments with a short-circuit AND and returns the boxed result cast
 * to R.
 */
package app.ui;

import java.util.function.BiFunction;

public final class BooleanAndCombiner2<T1, T2, R> implements BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 first, T2 second) {
        boolean bool2 = (Boolean) second;
        return (R) Boolean.valueOf(((Boolean) first).booleanValue() && bool2);
    }
}
