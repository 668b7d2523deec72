/*
 * A logger variant that passes its constructor arguments to the base class and reports an empty
 * internal logic array.
 */
package app.ui;

public final class ArgsLogicHolder extends RichAdLogger {
    public final InternalLogic<?>[] logics;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.logics;
    }

    public ArgsLogicHolder(Object[] args) {
        super(args);
        this.logics = new InternalLogic[0];
    }
}
