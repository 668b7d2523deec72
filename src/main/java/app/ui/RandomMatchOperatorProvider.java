/*
 * Supplies one RandomMatchApiImpl, created with the holder, as its operator; release does nothing.
 */
package app.ui;

public final class RandomMatchOperatorProvider implements OperatorHolder {

    public final RandomMatchApiImpl operator = new RandomMatchApiImpl();

    @Override
    public ApiOperator getOperator() {
        return this.operator;
    }

    @Override
    public void release() {
    }
}
