/*
 * Two-argument function that discards the first argument and returns the second.
 */
package app.ui;

import java.util.function.BiFunction;

public final class SecondArg implements BiFunction {

    @Override
    public final Object apply(Object r1, Object r2) {
        return r2;
    }
}
