/*
 * Adapts a Java Runnable to a Kotlin zero-argument function: each invoke runs the runnable once
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunnableFunction extends Lambda implements Function0 {
    public final Runnable runnable;

    public RunnableFunction(Runnable runnable) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
