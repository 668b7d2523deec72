/*
 * Function0 bound to a QuickGridController. invoke calls next() on the stored receiver and returns
 * Unit, so the call can be passed as a no-argument callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextAction2 extends _18oj implements Function0 {
    public NextAction2(QuickGridController quickGridController) {
        super(0, quickGridController, QuickGridController.class, "next", "next()V", 0);
    }

    @Override
    public final Object invoke() {
        ((QuickGridController) this.receiver).next();
        return Unit.INSTANCE;
    }
}
