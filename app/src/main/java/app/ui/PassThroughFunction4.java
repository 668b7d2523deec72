/*
 * One-argument function object whose invoke returns its argument unchanged, an identity mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction4 extends Lambda implements Function1 {
    public PassThroughFunction4() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
