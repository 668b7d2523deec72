/*
 * RichAdLogger with no internal logics that passes the caller's array directly to the superclass.
 */
package app.ui;

public final class EmptyLogicSetArray extends RichAdLogger {

    public EmptyLogicSetArray(Object[] deps) {
        super(deps);
    }

    @Override
    public InternalLogic<?>[] getInternalLogics() {
        return new InternalLogic<?>[0];
    }
}
