/*
 * Holds one BoardRepositoryImpl, created with the holder, returns it as the operator, and does
 * nothing on release.
 */
package app.ui;

public final class BoardItemSourceHolder implements OperatorHolder4 {
    public final BoardRepositoryImpl operator = new BoardRepositoryImpl();

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
