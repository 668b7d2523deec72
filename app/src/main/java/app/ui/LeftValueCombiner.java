package app.ui;

import java.util.function.BiFunction;

/** Combines two values by returning the first. */
public final class LeftValueCombiner<T1, T2, R> implements BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 left, T2 right) {
        // The right value is ignored. The unchecked cast can fail later, at the caller.
        return (R) left;
    }
}
