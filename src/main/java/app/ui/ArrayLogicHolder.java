/*
 * A logger variant that hands the base class a copy of its variable arguments and reports no
 * internal logics.
 */
package app.ui;

import java.util.Arrays;

public final class ArrayLogicHolder extends RichAdLogger {
    public final InternalLogic<?>[] logics;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.logics;
    }

    public ArrayLogicHolder(Object... args) {
        super(Arrays.copyOf(args, args.length));
        this.logics = new InternalLogic[0];
    }
}
