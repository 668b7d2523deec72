/*
 * OperatorHolder that exposes one BillboardStateOperatorUs; release has nothing to free here.
 */
package app.ui;

public final class BillboardStateStoreUs implements OperatorHolder<Object> {
    public final BillboardStateOperatorUs operator = new BillboardStateOperatorUs();

    @Override
    public Operator getOperator() {
        return this.operator;
    }

    @Override
    public void release() {
    }
}
