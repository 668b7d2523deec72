/*
 * A zero-argument Kotlin function object whose invoke returns Boolean.TRUE on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlwaysTrueProvider extends Lambda implements Function0 {
    public AlwaysTrueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
