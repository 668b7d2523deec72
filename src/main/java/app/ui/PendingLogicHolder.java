/*
 * A logger variant built without arguments that reports an empty internal logic array.
 */
package app.ui;

public final class PendingLogicHolder extends RichAdLogger {
    public final InternalLogic<?>[] logics;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.logics;
    }

    public PendingLogicHolder() {
        this.logics = new InternalLogic[0];
    }
}
