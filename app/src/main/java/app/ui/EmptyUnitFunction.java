/*
 * A zero-argument Kotlin function object whose invoke does nothing and returns Kotlin's Unit
 * singleton.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitFunction extends Lambda implements Function0 {
    public EmptyUnitFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
