/*
 * One-argument Kotlin function bound to one TextColorPresenter; each invoke passes its Integer
 * straight to onTextColorClick and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnTextColorClickFunction extends FunctionReferenceBase implements Function1<Integer, Unit> {

    public OnTextColorClickFunction(TextColorPresenter p1) {
        super(1, p1, TextColorPresenter.class, "onTextColorClick", "onTextColorClick(I)V", 0);
    }

    @Override
    public final Unit invoke(Integer p1) {
        ((TextColorPresenter) receiver).onTextColorClick(p1);
        return Unit.INSTANCE;
    }
}
