/*
 * Adapts RetouchPanelComponent.onConfirm to a no-argument Kotlin function. invoke casts the stored
 * receiver back to the component, calls onConfirm and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmRef extends FunctionReferenceBase implements Function0 {
    public ConfirmRef(RetouchPanelComponent component) {
        super(0, component, RetouchPanelComponent.class, "onConfirm", "onConfirm()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).onConfirm();
        return Unit.INSTANCE;
    }
}
