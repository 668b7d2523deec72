/*
 * Kotlin one-argument function object whose invoke returns its argument unchanged, acting as an
 * identity mapping.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PassThroughFunctionA extends Lambda implements Function1 {
    public PassThroughFunctionA() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
