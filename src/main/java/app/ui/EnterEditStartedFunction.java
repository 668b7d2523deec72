/*
 * Adapts AutoPickLoadingComponent.handleEnterEditStarted into a no-argument Kotlin function bound
 * to one component; each invocation calls the handler once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterEditStartedFunction extends FunctionReferenceBase implements Function0 {
    public EnterEditStartedFunction(AutoPickLoadingComponent component) {
        super(0, component, AutoPickLoadingComponent.class, "handleEnterEditStarted", "handleEnterEditStarted()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent)super.receiver).handleEnterEditStarted();
        return Unit.INSTANCE;
    }
}
