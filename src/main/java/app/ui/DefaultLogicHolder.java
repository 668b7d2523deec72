/*
 * A logger variant with a no-argument constructor that always reports an empty internal logic
 * array.
 */
package app.ui;

public final class DefaultLogicHolder extends RichAdLogger {
    public final InternalLogic<?>[] logics;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.logics;
    }

    public DefaultLogicHolder() {
        this.logics = new InternalLogic[0];
    }
}
