/*
 * Function0 that calls finalFail() on the ProcessingComponent given at construction and returns
 * Unit, exposing that call as a no-argument callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinalFailAction extends _18oj implements Function0 {
    public FinalFailAction(ProcessingComponent component) {
        super(0, component, ProcessingComponent.class, "finalFail", "finalFail()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ProcessingComponent) this.receiver).finalFail();
        return Unit.INSTANCE;
    }
}
