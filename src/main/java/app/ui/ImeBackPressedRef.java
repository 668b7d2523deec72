/*
 * Zero-argument function object bound to an AICreatePanelPresenter. Each invoke calls closePanel
 * on that presenter and returns Unit, so a back press from the keyboard can close the panel
 * through a Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImeBackPressedRef extends _18oj implements Function0 {
    public ImeBackPressedRef(AICreatePanelPresenter aICreatePanelPresenter) {
        super(0, aICreatePanelPresenter, AICreatePanelPresenter.class, "onBackPressedFromIme", "onBackPressedFromIme()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AICreatePanelPresenter) this.receiver).closePanel();
        return Unit.INSTANCE;
    }
}
