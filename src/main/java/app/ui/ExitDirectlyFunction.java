/*
 * Adapts AutoPickLoadingComponent.handleExitDirectly into a no-argument Kotlin function bound to
 * one component; each invocation calls the handler and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDirectlyFunction extends FunctionReferenceBase implements Function0 {
    public ExitDirectlyFunction(AutoPickLoadingComponent component) {
        super(0, component, AutoPickLoadingComponent.class, "handleExitDirectly", "handleExitDirectly()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent)super.receiver).handleExitDirectly();
        return Unit.INSTANCE;
    }
}
