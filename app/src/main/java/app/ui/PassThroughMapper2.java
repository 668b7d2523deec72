/*
 * Identity Function1: invoke returns the same reference it was given, null included.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PassThroughMapper2 extends Lambda implements Function1 {
    public PassThroughMapper2() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        return t;
    }
}
