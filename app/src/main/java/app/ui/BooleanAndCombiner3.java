/*
 * Combines two arguments, cast to Boolean, into their logical AND and returns it cast to the
 * caller's result type.
 */
package app.ui;

import java.util.function.BiFunction;

public final class BooleanAndCombiner3<T1, T2, R> implements BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        Boolean second = (Boolean) t2;
        return (R) Boolean.valueOf(((Boolean) t1).booleanValue() && second.booleanValue());
    }
}
