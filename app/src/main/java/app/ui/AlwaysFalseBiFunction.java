/*
 * Shared two-argument function that ignores both arguments and always answers Boolean.FALSE;
 * INSTANCE lets every caller reuse one object.
 */
package app.ui;

import java.util.function.BiFunction;

public final class AlwaysFalseBiFunction<T, U, R> implements BiFunction {
    public static final AlwaysFalseBiFunction INSTANCE = new AlwaysFalseBiFunction<>();

    public AlwaysFalseBiFunction() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return Boolean.FALSE;
    }
}
