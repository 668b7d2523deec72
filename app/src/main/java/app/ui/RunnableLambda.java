/*
 * Adapts a Runnable to Kotlin's Function0, so it can be passed where a lambda is expected, such as
 * the lazy-load callback in LoadChildRunnable; invoke() runs the action and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunnableLambda extends Lambda implements Function0 {
    public final Runnable action;

    public RunnableLambda(Runnable runnable) {
        super(0);
        this.action = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.run();
        return Unit.INSTANCE;
    }
}
