/*
 * Zero-argument function object bound to an AigcCreatePanelPresenter. Each invoke calls
 * enableGeneration on that presenter and returns Unit, so it can be passed where a Function0
 * callback is expected.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenModelPanelRef extends _18oj implements Function0 {
    public OpenModelPanelRef(AigcCreatePanelPresenter aigcCreatePanelPresenter) {
        super(0, aigcCreatePanelPresenter, AigcCreatePanelPresenter.class, "openModelPanel", "openModelPanel()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcCreatePanelPresenter) this.receiver).enableGeneration();
        return Unit.INSTANCE;
    }
}
