/*
 * One-argument callback that ignores its argument and returns Kotlin's Unit, serving as a
 * do-nothing action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction22 extends Lambda implements Function1 {
    public NoOpAction22() {
        super(1);
    }

    @Override 
    public final Object invoke(Object unused) {
        return Unit.INSTANCE;
    }
}
