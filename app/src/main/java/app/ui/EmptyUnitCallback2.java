/*
 * An empty callback whose invoke() does nothing and returns Unit, handed over where a no-argument
 * callback is required.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitCallback2 extends Lambda implements Function0 {
    public EmptyUnitCallback2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
