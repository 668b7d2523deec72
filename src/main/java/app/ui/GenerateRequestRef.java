/*
 * Zero-argument function object bound to an AICreatePanelPresenter. Each invoke calls
 * startGenerate on that presenter and returns Unit, so a generate button can trigger it as a
 * Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerateRequestRef extends _18oj implements Function0 {
    public GenerateRequestRef(AICreatePanelPresenter aICreatePanelPresenter) {
        super(0, aICreatePanelPresenter, AICreatePanelPresenter.class, "generateRequest", "generateRequest()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AICreatePanelPresenter) this.receiver).startGenerate();
        return Unit.INSTANCE;
    }
}
