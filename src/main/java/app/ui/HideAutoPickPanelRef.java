/*
 * Adapts AutoPickRootSlotComponent.hideAutoPickPanel to a no-argument function that calls it on
 * the stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAutoPickPanelRef extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((AutoPickRootSlotComponent) receiver).hideAutoPickPanel();
        return Unit.INSTANCE;
    }

    public HideAutoPickPanelRef(AutoPickRootSlotComponent receiver) {
        super(0, receiver, AutoPickRootSlotComponent.class, "hideAutoPickPanel", "hideAutoPickPanel()V", 0);
    }
}
