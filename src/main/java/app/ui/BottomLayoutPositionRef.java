/*
 * Function reference of arity 1 that forwards its single Pair argument to
 * updateBottomLayoutPosition on the SecondIdViewModel receiver captured at construction, then
 * returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomLayoutPositionRef extends FunctionReferenceBase implements Function1 {
    public BottomLayoutPositionRef(final Object boundReceiver) {
        super(1, boundReceiver, SecondIdViewModel.class, "updateBottomLayoutPosition",
                "updateBottomLayoutPosition(" +
                        "Lkotlin/Pair;)V", 0);
    }

    /**
     * The receiver must be a SecondIdViewModel and the argument a Pair; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public Object invoke(final Object arg) {
        SecondIdViewModel secondIdViewModel = (SecondIdViewModel) this.receiver;
        Pair pair = (Pair) arg;
        secondIdViewModel.updateBottomLayoutPosition(pair);
        return Unit.INSTANCE;
    }
}
