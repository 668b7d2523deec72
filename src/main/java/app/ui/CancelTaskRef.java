/*
 * Zero-argument function object bound to an AigcPanelPresenter. Each invoke calls cancelTask on
 * that presenter and returns Unit, so it can be passed as a Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelTaskRef extends _18oj implements Function0 {
    public CancelTaskRef(AigcPanelPresenter aigcPanelPresenter) {
        super(0, aigcPanelPresenter, AigcPanelPresenter.class, "cancelTask", "cancelTask()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcPanelPresenter) this.receiver).cancelTask();
        return Unit.INSTANCE;
    }
}
