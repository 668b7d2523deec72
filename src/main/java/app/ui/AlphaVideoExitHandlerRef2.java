/*
 * Adapts AlphaVideoComponent.handleExit to a one-argument function. invoke casts its argument to
 * AlphaVideoExitReason, calls handleExit on the stored receiver, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaVideoExitHandlerRef2 extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((AlphaVideoComponent) receiver).handleExit((AlphaVideoExitReason) p0);
        return Unit.INSTANCE;
    }

    public AlphaVideoExitHandlerRef2(AlphaVideoComponent receiver) {
        super(1, receiver, AlphaVideoComponent.class, "handleExit",
                "handleExit(Lcom/ss/android/ugc/aweme/autopick/scene/AlphaVideoExitReason;)V", 0);
    }
}
