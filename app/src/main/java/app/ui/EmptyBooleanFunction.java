/*
 * Raw BiFunction that ignores both arguments and always returns Boolean true; the shared INSTANCE
 * lets callers reuse one object.
 */
package app.ui;

import java.util.function.BiFunction;

public final class EmptyBooleanFunction<T1, T2, R> implements BiFunction {
    public static final EmptyBooleanFunction INSTANCE = new EmptyBooleanFunction();

    @Override
    public final Object apply(Object obj, Object obj2) {
        return true;
    }
}
