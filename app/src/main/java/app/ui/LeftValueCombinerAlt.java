package app.ui;

import java.util.function.BiFunction;

/**
 * Combines two values by returning the first.
 */
public final class LeftValueCombinerAlt<T1, T2, R> implements BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 left, T2 right) {
        // Ignores right. The unchecked cast only fails where the caller uses R.
        return (R) left;
    }
}
