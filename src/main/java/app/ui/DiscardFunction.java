/*
 * Adapts AutoPickLoadingComponent.onDiscard into a no-argument Kotlin function that returns Unit
 * after the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiscardFunction extends FunctionReferenceBase implements Function0 {
    /**
     * The receiver is typed Object, so a wrong type fails only when invoke casts it.
     */
    public DiscardFunction(Object component) {
        super(0, component, AutoPickLoadingComponent.class, "onDiscard", "onDiscard()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent)super.receiver).onDiscard();
        return Unit.INSTANCE;
    }
}
