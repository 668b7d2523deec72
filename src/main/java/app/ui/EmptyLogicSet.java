/*
 * RichAdLogger with no internal logics; its constructor hands the superclass a copy of the varargs
 * array, so later changes to the caller's array do not reach it.
 */
package app.ui;

import java.util.Arrays;

public final class EmptyLogicSet extends RichAdLogger {

    public EmptyLogicSet(Object... deps) {
        super(Arrays.copyOf(deps, deps.length));
    }

    @Override
    public InternalLogic<?>[] getInternalLogics() {
        return new InternalLogic<?>[0];
    }
}
