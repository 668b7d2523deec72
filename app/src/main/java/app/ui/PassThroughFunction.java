/*
 * Identity function object: its one-argument invoke returns the given argument unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction extends Lambda implements Function1 {

    public PassThroughFunction() {
        super(1);
    }

    @Override
    public Object invoke(final Object arg) {
        return arg;
    }

}
