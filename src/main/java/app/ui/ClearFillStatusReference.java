/*
 * Binds clearFillStatusAndHide of a given loading component as a Function0, so the reset-and-hide
 * action can be handed over as a callback; invoke runs it on the stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFillStatusReference extends FunctionReferenceBase implements Function0 {
    public ClearFillStatusReference(AIPlaygroundLoadingComponent component) {
        super(0, component, AIPlaygroundLoadingComponent.class, "clearFillStatusAndHide", "clearFillStatusAndHide()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AIPlaygroundLoadingComponent) this.receiver).clearFillStatusAndHide();
        return Unit.INSTANCE;
    }
}
