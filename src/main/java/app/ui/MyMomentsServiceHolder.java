/*
 * Owns one MyMomentsRepositoryImpl made with the holder, returns it as the operator, and releases
 * nothing.
 */
package app.ui;

public final class MyMomentsServiceHolder implements OperatorHolder4 {
    public final MyMomentsRepositoryImpl repository = new MyMomentsRepositoryImpl();

    @Override
    public final Operator2 getOperator() {
        return this.repository;
    }

    @Override
    public final void release() {
    }
}
