/*
 * Zero-argument function object bound to an AICreatePanelPresenter. Each invoke calls
 * toggleExpanded on that presenter and returns Unit, so calling it twice in a row flips the
 * expanded state back.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickConfigureRef extends _18oj implements Function0 {
    public ClickConfigureRef(AICreatePanelPresenter aICreatePanelPresenter) {
        super(0, aICreatePanelPresenter, AICreatePanelPresenter.class, "clickConfigure", "clickConfigure()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AICreatePanelPresenter) this.receiver).toggleExpanded();
        return Unit.INSTANCE;
    }
}
