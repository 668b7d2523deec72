/*
 * Function0 bound to a QuickGridController. invoke calls cancel() on the receiver given to the
 * constructor and returns Unit, so the call can be passed around as a no-argument function.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction extends _18oj implements Function0 {
    public CancelAction(QuickGridController quickGridController) {
        super(0, quickGridController, QuickGridController.class, "cancel", "cancel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((QuickGridController) this.receiver).cancel();
        return Unit.INSTANCE;
    }
}
