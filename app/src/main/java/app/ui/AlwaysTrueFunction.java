/*
 * One-argument function that ignores its input and always returns Boolean.TRUE, so as a predicate
 * it accepts everything.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AlwaysTrueFunction implements Function1 {

    @Override
    public final Object invoke(Object it) {
        return Boolean.TRUE;
    }
}
