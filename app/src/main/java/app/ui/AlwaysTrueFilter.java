/*
 * Zero-argument Kotlin function object, given arity 0 through its Lambda base, whose invoke
 * returns Boolean.TRUE on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueFilter extends Lambda implements Function0 {
    public static final int ARITY = 0;

    public AlwaysTrueFilter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        new AlwaysTrueFilter();
    }
}
