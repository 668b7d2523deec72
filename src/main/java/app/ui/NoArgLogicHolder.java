/*
 * A no-argument logger variant whose internal logic array is always empty.
 */
package app.ui;

public final class NoArgLogicHolder extends RichAdLogger {
    public final InternalLogic<?>[] logics;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.logics;
    }

    public NoArgLogicHolder() {
        this.logics = new InternalLogic[0];
    }
}
