package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument function that ignores its arguments and returns {@link kotlin.Unit}.
 */
public final class EmptyUnitFunction2 extends Lambda implements Function2 {

    public EmptyUnitFunction2() {
        // The arity of 2 matches invoke; both arguments are always ignored.
        super(2);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return Unit.INSTANCE;
    }
}
