/*
 * Adapts AutoPickLoadingComponent.handleMuteToggle into a no-argument Kotlin function bound to one
 * component; each invocation calls the handler and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MuteToggleFunction extends FunctionReferenceBase implements Function0 {
    public MuteToggleFunction(AutoPickLoadingComponent component) {
        super(0, component, AutoPickLoadingComponent.class, "handleMuteToggle", "handleMuteToggle()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent)super.receiver).handleMuteToggle();
        return Unit.INSTANCE;
    }
}
