/*
 * Function1 that casts its argument to String and passes it to QuickGridController.onSelectGrid,
 * returning Unit. A null passes through unchanged; other types throw ClassCastException.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridSelectAction extends _18oj implements Function1 {
    public GridSelectAction(QuickGridController quickGridController) {
        super(1, quickGridController, QuickGridController.class, "onSelectGrid", "onSelectGrid(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((QuickGridController) this.receiver).onSelectGrid((String) obj);
        return Unit.INSTANCE;
    }
}
