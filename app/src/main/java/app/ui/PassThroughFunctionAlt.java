/*
 * One-argument function object whose invoke returns its argument unchanged, an identity mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunctionAlt extends Lambda implements Function1 {
    public PassThroughFunctionAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
