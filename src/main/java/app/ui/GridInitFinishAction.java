/*
 * Function1 that forwards a Boolean to QuickGridController.onGridListInitFinish and returns Unit.
 * The argument is unboxed, so a null throws NullPointerException and a non-Boolean throws
 * ClassCastException.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridInitFinishAction extends _18oj implements Function1 {
    public GridInitFinishAction(QuickGridController quickGridController) {
        super(1, quickGridController, QuickGridController.class, "onGridListInitFinish", "onGridListInitFinish(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((QuickGridController) this.receiver).onGridListInitFinish(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
