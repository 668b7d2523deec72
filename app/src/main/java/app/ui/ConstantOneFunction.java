/*
 * Raw BiFunction singleton that ignores both arguments and always returns the boxed integer 1.
 */
package app.ui;

import java.util.function.BiFunction;

public final class ConstantOneFunction<T1, T2, R> implements BiFunction {
    public static final ConstantOneFunction INSTANCE = new ConstantOneFunction();

    @Override
    public final Object apply(Object obj, Object obj2) {
        return 1;
    }
}
