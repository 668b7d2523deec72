/*
 * OperatorHolder that exposes one BillboardStateOperator; release has nothing to free here.
 */
package app.ui;

public final class BillboardStateStore implements OperatorHolder<Object> {
    public final BillboardStateOperator operator = new BillboardStateOperator();

    @Override
    public Operator getOperator() {
        return this.operator;
    }

    @Override
    public void release() {
    }
}
