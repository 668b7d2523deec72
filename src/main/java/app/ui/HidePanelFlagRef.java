/*
 * Zero-argument function object bound to an AigcPanelPresenter. Each invoke calls setVisible(true)
 * on that presenter, always with true, and returns Unit as a Function0 callback.
 */
package app.ui;

import X._0o3M;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelFlagRef extends _0o3M implements Function0 {
    public HidePanelFlagRef(AigcPanelPresenter aigcPanelPresenter) {
        super(0, aigcPanelPresenter, AigcPanelPresenter.class, "hidePanel", "hidePanel(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcPanelPresenter) this.receiver).setVisible(true);
        return Unit.INSTANCE;
    }
}
