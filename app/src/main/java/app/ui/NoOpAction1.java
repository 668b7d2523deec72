/*
 * One-argument callback that ignores its argument and returns Kotlin's Unit, serving as a
 * do-nothing action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction1 extends Lambda implements Function1 {
    public NoOpAction1() {
        super(1);
    }

    @Override 
    public final Object invoke(Object unused) {
        return Unit.INSTANCE;
    }
}
