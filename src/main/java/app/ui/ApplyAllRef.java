/*
 * Wraps a RetouchPanelComponent so its applyToAll action can be passed around as a no-argument
 * Kotlin function. invoke forwards to the stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyAllRef extends FunctionReferenceBase implements Function0 {
    public ApplyAllRef(RetouchPanelComponent component) {
        super(0, component, RetouchPanelComponent.class, "applyToAll", "applyToAll()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).applyToAll();
        return Unit.INSTANCE;
    }
}
