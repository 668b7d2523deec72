/*
 * Hands a copy of its constructor arguments to the base holder, while reporting a fixed empty
 * array as its internal logics.
 */
package app.ui;

import java.util.Arrays;

public final class InternalLogicContainer extends AbsLogicHolder {
    // No internal logics
    public final Logic<?>[] internalLogics = new Logic<?>[0];

    @Override
    public final Logic<?>[] getInternalLogics() {
        return internalLogics;
    }

    public InternalLogicContainer(Object... logics) {
        // Copying keeps later writes to the caller's varargs array from reaching the base holder.
        super(Arrays.copyOf(logics, logics.length));
    }
}
