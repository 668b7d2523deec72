/*
 * One-argument Kotlin function bound to one TextColorPresenter; each invoke passes its Integer
 * straight to onTextColorShow and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnTextColorShowFunction extends FunctionReferenceBase implements Function1<Integer, Unit> {

    public OnTextColorShowFunction(TextColorPresenter p1) {
        super(1, p1, TextColorPresenter.class, "onTextColorShow", "onTextColorShow(I)V", 0);
    }

    @Override
    public final Unit invoke(Integer p1) {
        ((TextColorPresenter) receiver).onTextColorShow(p1);
        return Unit.INSTANCE;
    }
}
