/*
 * Two-argument function that ignores both inputs and returns false.
 */
package app.ui;

import java.util.function.BiFunction;

public final class AlwaysFalse implements BiFunction {

    @Override
    public final Object apply(Object p1, Object p2) {
        return Boolean.FALSE;
    }
}
