/*
 * A single shared zero-argument function object whose invoke returns Boolean.TRUE on every call;
 * the static initializer creates INSTANCE for callers to reuse.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueProvider extends Lambda implements Function0 {
    public final static AlwaysTrueProvider INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public AlwaysTrueProvider() {
        super(0);
    }

    static {
        INSTANCE = new AlwaysTrueProvider();
    }
}
