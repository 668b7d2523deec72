/*
 * An OperatorHolder4 whose release does nothing and whose getOperator always returns the one
 * EmptyOperator made with the holder.
 */
package app.ui;

public final class NoOpReleasable implements OperatorHolder4<Object> {
    public final EmptyOperator operator = new EmptyOperator();

    @Override
    public final void release() {
    }

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }
}
