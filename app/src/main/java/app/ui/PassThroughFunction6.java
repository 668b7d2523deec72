/*
 * A one-argument Kotlin function object whose invoke returns its argument unchanged, acting as an
 * identity function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction6 extends Lambda implements Function1 {
    public PassThroughFunction6() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
