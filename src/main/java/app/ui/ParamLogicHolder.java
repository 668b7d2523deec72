/*
 * A logger variant that passes a copy of its variable arguments to the base class and exposes no
 * internal logics.
 */
package app.ui;

import java.util.Arrays;

public final class ParamLogicHolder extends RichAdLogger {
    public final InternalLogic<?>[] logics;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.logics;
    }

    public ParamLogicHolder(Object... args) {
        super(Arrays.copyOf(args, args.length));
        this.logics = new InternalLogic[0];
    }
}
