/*
 * Function0 that calls confirm() on the ProcessingComponent it was built with and returns Unit, so
 * the call can be handed over as a no-argument callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction extends _18oj implements Function0 {
    public ConfirmAction(ProcessingComponent component) {
        super(0, component, ProcessingComponent.class, "confirm", "confirm()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ProcessingComponent) this.receiver).confirm();
        return Unit.INSTANCE;
    }
}
