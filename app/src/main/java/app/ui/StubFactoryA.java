/*
 * Zero-argument function that returns a new RedDotState(0) on each invoke, so no instance is
 * shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StubFactoryA extends Lambda implements Function0 {
    public StubFactoryA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RedDotState(0);
    }
}
