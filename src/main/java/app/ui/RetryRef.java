/*
 * Zero-argument function reference bound to a MagicTaskLoadingComponent; invoking it calls
 * restartTasks on that component and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryRef extends FunctionReferenceBase implements Function0 {
    public RetryRef(MagicTaskLoadingComponent magicTaskLoadingComponent) {
        super(0, magicTaskLoadingComponent, MagicTaskLoadingComponent.class, "retry", "retry()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MagicTaskLoadingComponent) this.receiver).restartTasks();
        return Unit.INSTANCE;
    }
}
