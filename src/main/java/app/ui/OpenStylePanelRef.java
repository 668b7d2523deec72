/*
 * Zero-argument function object bound to an AigcCreatePanelPresenter. Each invoke calls
 * setStyleLoading on that presenter and returns Unit, so it can be passed where a Function0
 * callback is expected.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenStylePanelRef extends _18oj implements Function0 {
    public OpenStylePanelRef(AigcCreatePanelPresenter aigcCreatePanelPresenter) {
        super(0, aigcCreatePanelPresenter, AigcCreatePanelPresenter.class, "openStylePanel", "openStylePanel()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcCreatePanelPresenter) this.receiver).setStyleLoading();
        return Unit.INSTANCE;
    }
}
