/*
 * Adapts AutoPickRootSlotComponent.onAlphaVideoExit to a one-argument function. invoke casts its
 * argument to AlphaVideoExitReason, calls the method on the stored receiver, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaVideoExitHandlerRef extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((AutoPickRootSlotComponent) receiver).onAlphaVideoExit((AlphaVideoExitReason) p0);
        return Unit.INSTANCE;
    }

    public AlphaVideoExitHandlerRef(AutoPickRootSlotComponent receiver) {
        super(1, receiver, AutoPickRootSlotComponent.class, "onAlphaVideoExit",
                "onAlphaVideoExit(Lcom/ss/android/ugc/aweme/autopick/scene/AlphaVideoExitReason;)V", 0);
    }
}
