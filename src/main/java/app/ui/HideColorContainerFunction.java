/*
 * No-argument Kotlin function bound to one TextColorPresenter; each invoke calls
 * hideColorContainer on it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideColorContainerFunction extends FunctionReferenceBase implements Function0<Unit> {

    public HideColorContainerFunction(TextColorPresenter p1) {
        // The leading 0 is the arity and matches Function0.
        super(0, p1, TextColorPresenter.class, "hideColorContainer", "hideColorContainer()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((TextColorPresenter) receiver).hideColorContainer();
        return Unit.INSTANCE;
    }
}
