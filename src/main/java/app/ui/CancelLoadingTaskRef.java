/*
 * Zero-argument function object bound to an AigcResultPanel2. Each invoke calls dismissPanel on
 * that panel and returns Unit, so it can be passed as a Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelLoadingTaskRef extends _18oj implements Function0 {
    public CancelLoadingTaskRef(AigcResultPanel2 aigcResultPanel2) {
        super(0, aigcResultPanel2, AigcResultPanel2.class, "cancelTask", "cancelTask()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcResultPanel2) this.receiver).dismissPanel();
        return Unit.INSTANCE;
    }
}
