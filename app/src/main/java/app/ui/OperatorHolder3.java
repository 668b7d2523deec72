/*
 * Creates one HolderOperator bound to itself at construction and returns that same instance from
 * every getOperator call; release does nothing.
 */
package app.ui;

public final class OperatorHolder3 implements OperatorHolder4<Object> {
    public final HolderOperator operator;

    public OperatorHolder3() {
        operator = new HolderOperator(this);
    }

    @Override // OperatorHolder4
    public Operator2 getOperator() {
        return operator;
    }

    @Override // OperatorHolder4
    public void release() {
    }
}
